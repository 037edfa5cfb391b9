/*
 * Gathers the report detail screen's views into one object: a ConstraintLayout root, the
 * statistics block with ten nested statistic rows, the graph, a menu and action icon, a tab
 * RadioGroup, two RecyclerViews and three texts. There is no bind method, so the caller finds
 * every view and passes it to the constructor. Each alias field is assigned from one of the
 * constructor's parameters, so an alias and its main field always refer to the same view. Since
 * all fields are final they cannot drift apart, and code may use either name.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.sleepcenter.graph.GraphView;

/**
 * View binding of the report detail screen (layout 2131427392). The helpers of the screen read some
 * views under other names, kept here as aliases.
 */
public final class ReportDetailBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout statisticsLayout;
    public final GraphView graphView;
    /**
     * Ten statistic rows, each a StatisticItemBinding with its own label and value, passed in
     * already bound.
     */
    public final StatisticItemBinding timeRangeStat;
    public final StatisticItemBinding eventsStat;
    public final StatisticItemBinding totalStat;
    public final ConstraintLayout actionLayout;
    public final StatisticItemBinding entryCountStat;
    public final StatisticItemBinding activeStat;
    public final StatisticItemBinding recordingCountStat;
    public final StatisticItemBinding recordedTotalStat;
    public final StatisticItemBinding latencyStat;
    public final StatisticItemBinding awakeStat;
    public final StatisticItemBinding moodStat;
    public final ImageView menuButton;
    public final ImageView actionIcon;
    public final RadioGroup tabGroup;
    public final RecyclerView recordingList;
    public final RecyclerView legendList;
    public final TextView noteText;
    public final TextView footerText;
    public final TextView messageText;

    // Aliases.
    public final RecyclerView recyclerView;
    /**
     * Like recyclerView, this alias is recordingList; clReportStatistics is statisticsLayout,
     * graph and graphview are graphView, tvFooterText is footerText, recyclerTags and
     * recyclerLegend are legendList, textContent is messageText and scrollviewContent is tabGroup.
     */
    public final RecyclerView rvRecordings;
    public final ConstraintLayout clReportStatistics;
    public final GraphView graph;
    public final TextView tvFooterText;
    public final GraphView graphview;
    public final RecyclerView recyclerTags;
    public final RecyclerView recyclerLegend;
    public final TextView textContent;
    public final RadioGroup scrollviewContent;

    /**
     * Takes only the 22 primary views; the aliases are derived from them, so a new alias needs no
     * parameter, only an assignment from an existing one.
     */
    public ReportDetailBinding(ConstraintLayout root, ConstraintLayout statisticsLayout, GraphView graphView,
            StatisticItemBinding timeRangeStat, StatisticItemBinding eventsStat, StatisticItemBinding totalStat,
            ConstraintLayout actionLayout, StatisticItemBinding entryCountStat, StatisticItemBinding activeStat,
            StatisticItemBinding recordingCountStat, StatisticItemBinding recordedTotalStat,
            StatisticItemBinding latencyStat, StatisticItemBinding awakeStat, StatisticItemBinding moodStat,
            ImageView menuButton, ImageView actionIcon, RadioGroup tabGroup, RecyclerView recordingList,
            RecyclerView legendList, TextView noteText, TextView footerText, TextView messageText) {
        this.root = root;
        this.statisticsLayout = statisticsLayout;
        this.graphView = graphView;
        this.timeRangeStat = timeRangeStat;
        this.eventsStat = eventsStat;
        this.totalStat = totalStat;
        this.actionLayout = actionLayout;
        this.entryCountStat = entryCountStat;
        this.activeStat = activeStat;
        this.recordingCountStat = recordingCountStat;
        this.recordedTotalStat = recordedTotalStat;
        this.latencyStat = latencyStat;
        this.awakeStat = awakeStat;
        this.moodStat = moodStat;
        this.menuButton = menuButton;
        this.actionIcon = actionIcon;
        this.tabGroup = tabGroup;
        this.recordingList = recordingList;
        this.legendList = legendList;
        this.noteText = noteText;
        this.footerText = footerText;
        this.messageText = messageText;
        // Copies references only; writing through recyclerView, for example setting an adapter,
        // affects the same RecyclerView seen as recordingList.
        this.recyclerView = recordingList;
        this.rvRecordings = recordingList;
        this.clReportStatistics = statisticsLayout;
        this.graph = graphView;
        this.tvFooterText = footerText;
        this.graphview = graphView;
        this.recyclerTags = legendList;
        this.recyclerLegend = legendList;
        this.textContent = messageText;
        // The part below the graph, whose top ReportDetailUpdater ties to the graph or the message.
        this.scrollviewContent = tabGroup;
    }
}
