/*
 * Builds and drives the detail screen for one sleep report: the view model is keyed by the report
 * id from the navigation arguments, and the statistic rows, recording list, tab group, popup menu,
 * toolbar menu and bar graph are all wired to it. inflateView runs first and builds the binding
 * from the inflated layout. onViewCreated then creates the view model, resets its index and
 * fraction flows, and subscribes one handler per flow. The later updates come from those handlers
 * and from the click listeners it installs. bindReport reads the binding and the view model's
 * current recording list, so it may run only while both are set. z() clears the toolbar menu and
 * drops the binding.
 */
package com.briletix.sleepcenter.history.reportDetail;

import kotlin.NoWhenBranchMatchedException;

import app.media.AppUtils;
import app.media.ResourceString;

import kotlin.time.DurationUnit;
import time.DurationUtils;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.maintenance.WakeUpMood;

import app.view.BaseFragment;

import databinding.ReportDetailBinding;
import databinding.StatisticItemBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.BarClickListener;
import app.chart.GraphType;

import com.briletix.sleepcenter.graph.GraphView;
import com.briletix.sleepcenter.main.MainActivity;
import kotlin.time.DurationKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.event.AdapterFlagUpdater;
import app.ui.event.CursorPositionUpdate;
import app.ui.event.ReportTabCheckedListener;
import app.ui.event.ReportDataCollector;
import app.ui.event.RecordingIdExtractor;
import app.ui.event.RecordingsAdapter;
import app.ui.event.RecordingsEmptyState;
import app.ui.event.RecordingsViewModel;
import app.ui.event.ReportDetailAction;
import app.ui.event.ReportDetailClickListener;
import app.ui.event.ReportDetailFragmentArgs;
import app.ui.event.ReportDetailUpdater;
import app.ui.event.ReportEffectCollector;
import app.ui.event.WaveformCursorCollector;
import app.ui.event.ReportStatusVisibility;
import app.ui.event.ReportTab;
import app.ui.event.SelectedIndexUpdater;
import app.ui.event.SelectionCountUpdater;
import app.ui.event.SelectionModeToggle;
import app.ui.event.StatisticsVisibility;
import app.ui.event.ToolbarIconUpdate;
import app.ui.event.ToolbarMenuUpdate;
import app.ui.event.TopSpacingDecoration;

import app.sleep.entity.Recording;
import app.sleep.entity.Report;

import app.sleep.model.SessionWithEvents;

import app.ui.event.ReportPopupMenuListener;

import app.ui.event.RecordingsViewModelInitializer;

import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.NavArgsLazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.settings.flow.RecordingSort;

import strings.StringUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;

import helpers.AtomicHelper;

import androidx.viewbinding.ViewBindings;

import app.gltexture.ToolbarItemListener;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Implements BarClickListener so that the graph area can report touches straight to this fragment,
 * which passes them on to the view model.
 */
public final class ReportDetailFragment extends BaseFragment implements BarClickListener {
    // Fields
    public ReportDetailBinding binding;
    /**
     * Created and attached to the recording list in onViewCreated; it is null until then.
     */
    public RecordingsAdapter adapter;
    /**
     * Obtained from the fragment's ViewModelStore in onViewCreated. Every collector, the graph
     * data source and bindReport read it afterwards, so none of them may run before that
     * assignment.
     */
    public app.ui.event.RecordingsViewModel viewModel;
    /**
     * The activity's toolbar, looked up by id. Its menu is replaced in onViewCreated and cleared
     * again in z().
     */
    public Toolbar toolbar;
    public ActionMode actionMode;
    /**
     * Kept so that later code can reach the popup whose items onViewCreated checks from the view
     * model's lock and sort state.
     */
    public PopupMenu popupMenu;

    /**
     * Lazily builds ReportDetailFragmentArgs, from which onViewCreated reads reportId and
     * openedFromReportNotification. The second constructor argument is the producer that
     * NavArgsLazy calls to get the argument Bundle.
     */
    public final NavArgsLazy viewModelLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ReportDetailFragmentArgs.class),
            new ReportDetailAction(this, 2));

    /**
     * Passes a fixed label to BaseFragment.
     */
    public ReportDetailFragment() {
        super("ReportDetailFragment");
    }

    /** bindReport under the name ReportDataCollector calls. */
    public static final void setupReportData(ReportDetailFragment fragment, SessionWithEvents session) {
        bindReport(fragment, session);
    }

    // Fills the statistic rows and the note for the loaded report.
    public static final void bindReport(ReportDetailFragment fragment, SessionWithEvents session) {
        // Precondition: binding must be non-null, which holds between inflateView and z(), and
        // viewModel must be set, because the recording-count and recorded-total rows read its
        // recordingsFlow value.
        Report report = session.report;
        ReportDetailBinding rangeBinding = fragment.binding;
        StatisticItemBinding timeRange = rangeBinding.timeRangeStat;
        timeRange.label.setText(fragment.getString(2131886268));
        // Formats the report's start and end as clock times joined by " - ". The Object array is
        // copied to exactly two elements to match the two %s placeholders.
        String range = String.format("%s - %s", Arrays.copyOf(new Object[]{AppUtils.formatClockTime(report.startTime),
                AppUtils.formatClockTime(report.endTime)}, 2));
        timeRange.value.setText(range);
        ReportDetailBinding totalBinding = fragment.binding;
        StatisticItemBinding total = totalBinding.totalStat;
        total.label.setText(fragment.getString(2131886568));
        // The total is taken from StringUtil.totalDuration(report). It is used again below as the
        // denominator of the active percentage.
        String totalText = fragment.resolveText(AppUtils.formatDuration(StringUtil.totalDuration(report)));
        total.value.setText(totalText);
        ReportDetailBinding entryBinding = fragment.binding;
        StatisticItemBinding entryCount = entryBinding.entryCountStat;
        entryCount.label.setText(fragment.getString(2131886444));
        // Shows the number of entries in the report as a plain integer.
        String entryText = String.valueOf(report.entries.size());
        entryCount.value.setText(entryText);
        ReportDetailBinding activeBinding = fragment.binding;
        StatisticItemBinding active = activeBinding.activeStat;
        active.label.setText(fragment.getString(2131886570));
        DurationUnit milliseconds = DurationUnit.MILLISECONDS;
        long activeMs = report.activeMs;
        // activeMs is converted to a Kotlin Duration in milliseconds before formatting, so the
        // formatter receives a duration value and not a raw count.
        String activeText = fragment.resolveText(AppUtils.formatShortDuration(DurationKt.toDuration(activeMs, milliseconds)));
        long totalDuration = StringUtil.totalDuration(report);
        DurationUnit seconds = DurationUnit.SECONDS;
        // Shows the active time followed by its share of the total, to one decimal place. If the
        // total is 0 seconds the share is forced to 0.0 and no division happens. Example: activeMs
        // 5,400,000 (5,400 s) against a 21,600 s total gives 5400 / 21600 * 100 = 25.0, so the
        // text reads "<active> (25.0%)".
        String activeShare = String.format("%s (%.1f%%)",
                Arrays.copyOf(new Object[]{activeText,
                Float.valueOf(DurationUtils.toDouble(totalDuration, seconds) == 0.0 ? 0.0F
                : (float) (DurationUtils.toDouble(DurationKt.toDuration(activeMs, milliseconds), seconds)
                        / DurationUtils.toDouble(StringUtil.totalDuration(report), seconds)) * 100.0F)}, 2));
        active.value.setText(activeShare);
        ReportDetailBinding countBinding = fragment.binding;
        StatisticItemBinding recordingCount = countBinding.recordingCountStat;
        recordingCount.label.setText(fragment.getString(2131886442));
        RecordingsViewModel countModel = fragment.viewModel;
        // Counts the recordings in the view model's current list value, not in the report itself.
        String countText = String.valueOf(((List) countModel.recordingsFlow.getValue()).size());
        recordingCount.value.setText(countText);
        ReportDetailBinding recordedBinding = fragment.binding;
        StatisticItemBinding recorded = recordedBinding.recordedTotalStat;
        recorded.label.setText(fragment.getString(2131886569));
        RecordingsViewModel sumModel = fragment.viewModel;
        StateFlow recordings = sumModel.recordingsFlow;
        long recordedTotal;
        // An empty list yields zero seconds directly, because the reduce loop below throws on an
        // empty collection.
        if (((List) recordings.getValue()).isEmpty()) {
            recordedTotal = DurationKt.toDuration(0, seconds);
        } else {
            Iterable iterable = (Iterable) recordings.getValue();
            // Sizes the list to the source collection when its size is known, or to 10 otherwise,
            // then maps each recording to its duration through AtomicHelper.durationOf.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Recording recording : (Iterable<Recording>) iterable) {
                long recordingDuration = AtomicHelper.durationOf(recording);
                list.add(recordingDuration);
            }
            // A hand-written reduce: the first duration is the seed and each following one is
            // added with DurationUtils.plus. Example: durations of 30 s, 45 s and 15 s give 30 +
            // 45 = 75, then 75 + 15 = 90 s.
            Iterator iterator = list.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object sum = iterator.next();
            while (iterator.hasNext()) {
                long next = (Long) iterator.next();
                long added = DurationUtils.plus((Long) sum, next);
                sum = added;
            }
            recordedTotal = (Long) sum;
        }
        String recordedText = fragment.resolveText(AppUtils.formatShortDuration(recordedTotal));
        recorded.value.setText(recordedText);
        ReportDetailBinding latencyBinding = fragment.binding;
        StatisticItemBinding latency = latencyBinding.latencyStat;
        latency.label.setText(fragment.getString(2131886107));
        DurationUnit millis = DurationUnit.MILLISECONDS;
        // latencyMs and awakeMs are treated as millisecond counts and converted to Durations
        // before being formatted with the same formatter as the total.
        String latencyText = fragment.resolveText(AppUtils.formatDuration(DurationKt.toDuration(report.latencyMs, millis)));
        latency.value.setText(latencyText);
        ReportDetailBinding awakeBinding = fragment.binding;
        StatisticItemBinding awake = awakeBinding.awakeStat;
        awake.label.setText(fragment.getString(2131886544));
        String awakeText = fragment.resolveText(AppUtils.formatDuration(DurationKt.toDuration(report.awakeMs, millis)));
        awake.value.setText(awakeText);
        ReportDetailBinding eventsBinding = fragment.binding;
        StatisticItemBinding events = eventsBinding.eventsStat;
        events.label.setText(fragment.getString(2131886231));
        String eventsText;
        // With no events the row shows a fallback string resource. The same resource id is also
        // used for mood ordinal 0 and for an empty note.
        if (session.events.isEmpty()) {
            eventsText = fragment.getString(2131886432);
        } else {
            RecordingIdExtractor extractor = RecordingIdExtractor.INSTANCE;
            // Joins each event's text, as produced by RecordingIdExtractor, with ", " and no
            // prefix or suffix. The limit of -1 means no limit, so the "..." truncation marker is
            // never appended.
            eventsText = CollectionsKt.joinToString(session.events, ", ", "", "", -1, "...", extractor);
        }
        events.value.setText(eventsText);
        ReportDetailBinding moodBinding = fragment.binding;
        StatisticItemBinding mood = moodBinding.moodStat;
        mood.label.setText(fragment.getString(2131886600));
        WakeUpMood wakeUpMood = report.mood;
        // Maps mood ordinals 0 to 3 to four string resources. Adding a fifth WakeUpMood constant
        // without a branch here would make this throw NoWhenBranchMatchedException.
        int ordinal = wakeUpMood.ordinal();
        ResourceString moodLabel;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    moodLabel = new ResourceString(2131886128);
                } else {
                    moodLabel = new ResourceString(2131886433);
                }
            } else {
                moodLabel = new ResourceString(2131886249);
            }
        } else {
            moodLabel = new ResourceString(2131886432);
        }
        String moodText = fragment.resolveText(moodLabel);
        mood.value.setText(moodText);
        ReportDetailBinding noteBinding = fragment.binding;
        String note = report.note;
        // An empty note is replaced by the shared fallback string. The note must not be null,
        // since length() is called on it.
        if (note.length() == 0) {
            note = fragment.getString(2131886432);
        }
        noteBinding.noteText.setText(note);
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The steps depend on their order: the view model has to exist before the popup state, the
        // collectors, the graph source and the lifecycle observer can use it. The binding from
        // inflateView has to exist before the popup anchor and the list setup can use it.
        super.onViewCreated(view, savedInstanceState);
        // The report id selects which data the view model loads. It reaches the view model only
        // through the RecordingsViewModelInitializer passed to the factory.
        long reportId = ((ReportDetailFragmentArgs) this.viewModelLazy.getValue()).reportId;
        ViewModelProvider.Factory lazy = AppUtils.createLazy(new RecordingsViewModelInitializer(reportId));
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // Because the provider uses this fragment's ViewModelStore, the same view model instance
        // comes back as long as that store is kept, for example when the view is recreated.
        ViewModelProvider factory = new ViewModelProvider(store, lazy, extras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(app.ui.event.RecordingsViewModel.class);
        String className = JvmClassMappingKt.getJavaClass(viewModelClass).getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and such a class cannot
        // serve as a key here.
        if (className == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        // The key is built the same way ViewModelProvider.get(Class) builds its default key, so a
        // lookup by class alone would find this same instance.
        this.viewModel = (app.ui.event.RecordingsViewModel)factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(viewModelClass));
        app.ui.event.RecordingsViewModel model = this.viewModel;
        // Resets the current index to -1 and both fractions to -1.0 before any collector
        // subscribes. A reused view model therefore starts the new view from these values and not
        // from those of the previous view.
        Integer valueOf = -1;
        ((MutableStateFlow) model.currentIndex).setValue(valueOf);
        Float fraction = -1.0f;
        ((MutableStateFlow) this.viewModel.seekFraction).setValue(fraction);
        fraction = -1.0f;
        ((MutableStateFlow) this.viewModel.touchFractionFlow).setValue(fraction);
        this.viewModel.player.extra = this.viewModel;
        // Wraps the context in a theme resource before the popup is built, so the popup is styled
        // by that theme.
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(M(), 2131951616);
        ReportDetailBinding popupBinding = this.binding;
        PopupMenu popup = new PopupMenu(contextWrapper, popupBinding.menuButton);
        popup.inflate(2131558404);
        Menu menu = popup.getMenu();
        // Each popup item's checked state is copied from the view model's current values. At most
        // one of the three sort items is checked, namely the one equal to sortFlow's value; if
        // that value is none of TIME, LOUDEST or SNORING, none is checked.
        MenuItem itemUnlocked = menu.findItem(2131231241);
        app.ui.event.RecordingsViewModel lockModel = this.viewModel;
        boolean isUnlocked = ((Boolean)lockModel.unlockedFlow.getValue()).booleanValue();
        itemUnlocked.setChecked(isUnlocked);
        MenuItem itemSortTime = menu.findItem(2131231257);
        app.ui.event.RecordingsViewModel timeSortModel = this.viewModel;
        RecordingSort sort1 = (RecordingSort)timeSortModel.sortFlow.getValue();
        boolean isSortTime = (sort1 == RecordingSort.TIME);
        itemSortTime.setChecked(isSortTime);
        MenuItem itemSortLoudest = menu.findItem(2131231255);
        app.ui.event.RecordingsViewModel loudSortModel = this.viewModel;
        RecordingSort sort2 = (RecordingSort)loudSortModel.sortFlow.getValue();
        boolean isSortLoudest = (sort2 == RecordingSort.LOUDEST);
        itemSortLoudest.setChecked(isSortLoudest);
        MenuItem itemSortSnoring = menu.findItem(2131231256);
        app.ui.event.RecordingsViewModel snoreSortModel = this.viewModel;
        RecordingSort sort3 = (RecordingSort)snoreSortModel.sortFlow.getValue();
        boolean isSortSnoring = (sort3 == RecordingSort.SNORING);
        itemSortSnoring.setChecked(isSortSnoring);
        // The listener receives the popup itself, so item handling can act on the same menu whose
        // check marks were set above.
        ReportPopupMenuListener listener = new ReportPopupMenuListener(this, popup);
        popup.setOnMenuItemClickListener(listener);
        this.popupMenu = popup;
        android.app.Activity activity = L();
        // The toolbar lives in the activity's layout, not in this fragment's view. The cast
        // requires L() to return a MainActivity.
        View view2 = ((MainActivity)activity).findViewById(2131231569);
        Toolbar toolbar = (Toolbar)view2;
        this.toolbar = toolbar;
        // The old menu is cleared before inflating, so a repeated onViewCreated does not add items
        // on top of the previous ones.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(2131558405);
        ToolbarItemListener toolbarListener = new ToolbarItemListener(17, this);
        toolbar.setOnMenuItemClickListener(toolbarListener);
        app.ui.event.RecordingsViewModel recordingModel = this.viewModel;
        ReportDetailUpdater updater1 = new ReportDetailUpdater(this, null);
        // Each of the following pairs passes one view model flow and a handler bound to this
        // fragment to AppUtils.collectFlowInLifecycle. Changing a flow's type means changing the
        // matching handler class.
        AppUtils.collectFlowInLifecycle(this, recordingModel.currentRecording, updater1);
        app.ui.event.RecordingsViewModel tabModel = this.viewModel;
        ReportStatusVisibility reportStatusUpdater = new ReportStatusVisibility(this, null);
        AppUtils.collectFlowInLifecycle(this, tabModel.reportTabFlow, reportStatusUpdater);
        app.ui.event.RecordingsViewModel emptyModel = this.viewModel;
        RecordingsEmptyState recordingsEmptyState = new RecordingsEmptyState(this, null);
        AppUtils.collectFlowInLifecycle(this, emptyModel.recordingsEmptyFlow, recordingsEmptyState);
        app.ui.event.RecordingsViewModel listModel = this.viewModel;
        ReportDataCollector dataCollector = new ReportDataCollector(this, null);
        AppUtils.collectFlowInLifecycle(this, listModel.recordingsFlow, dataCollector);
        app.ui.event.RecordingsViewModel statsModel = this.viewModel;
        StatisticsVisibility statisticsVisibility = new StatisticsVisibility(this, null);
        AppUtils.collectFlowInLifecycle(this, statsModel.configuration, statisticsVisibility);
        app.ui.event.RecordingsViewModel selectionModel = this.viewModel;
        SelectionModeToggle selectionModeToggle = new SelectionModeToggle(this, null);
        AppUtils.collectFlowInLifecycle(this, selectionModel.selectionToggleFlow, selectionModeToggle);
        app.ui.event.RecordingsViewModel countModel = this.viewModel;
        SelectionCountUpdater countUpdater = new SelectionCountUpdater(this, null);
        AppUtils.collectFlowInLifecycle(this, countModel.selectionCountFlow, countUpdater);
        app.ui.event.RecordingsViewModel flagModel = this.viewModel;
        AdapterFlagUpdater flagUpdater = new AdapterFlagUpdater(this, null);
        AppUtils.collectFlowInLifecycle(this, flagModel.adapterFlagFlow, flagUpdater);
        app.ui.event.RecordingsViewModel indexModel = this.viewModel;
        SelectedIndexUpdater selectedIndexUpdater = new SelectedIndexUpdater(this, null);
        AppUtils.collectFlowInLifecycle(this, indexModel.selectedIndexFlow, selectedIndexUpdater);
        app.ui.event.RecordingsViewModel cursorModel = this.viewModel;
        CursorPositionUpdate cursorPositionUpdate = new CursorPositionUpdate(this, null);
        AppUtils.collectFlowInLifecycle(this, cursorModel.cursorPositionFlow, cursorPositionUpdate);
        app.ui.event.RecordingsViewModel effectModel = this.viewModel;
        WaveformCursorCollector effectHandler = new WaveformCursorCollector(this);
        // The effect and action flows go through collectStateFlowInLifecycle instead, and their
        // handlers take only the fragment, with no second argument.
        AppUtils.collectStateFlowInLifecycle(this, effectModel.effectFlow, effectHandler);
        app.ui.event.RecordingsViewModel iconModel = this.viewModel;
        ToolbarIconUpdate iconUpdate = new ToolbarIconUpdate(this, null);
        AppUtils.collectFlowInLifecycle(this, iconModel.toolbarIconFlow, iconUpdate);
        app.ui.event.RecordingsViewModel menuModel = this.viewModel;
        ToolbarMenuUpdate menuUpdate = new ToolbarMenuUpdate(this, null);
        AppUtils.collectFlowInLifecycle(this, menuModel.toolbarMenuFlow, menuUpdate);
        app.ui.event.RecordingsViewModel actionModel = this.viewModel;
        ReportEffectCollector actionHandler = new ReportEffectCollector(this);
        AppUtils.collectStateFlowInLifecycle(this, actionModel.actionFlow, actionHandler);
        // The analytics event is logged, with no parameters, only when the navigation arguments
        // mark that the screen was opened from the report notification.
        boolean openedFromReportNotification = ((ReportDetailFragmentArgs) this.viewModelLazy.getValue()).openedFromReportNotification;
        if (openedFromReportNotification) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(M());
            Bundle bundleNull = null;
            firebaseAnalytics.logEvent("notifi_Every_morning_report_clicked", bundleNull);
        }
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        app.ui.event.RecordingsViewModel recordingsViewModel = this.viewModel;
        // The view model is added as an observer of the view's lifecycle, not the fragment's, so
        // it follows this view instance's lifecycle events.
        lifecycle.addObserver(recordingsViewModel);
        ReportDetailBinding tabBinding = this.binding;
        app.ui.event.RecordingsViewModel viewModel = this.viewModel;
        // ReportTab ordinal 0 checks one radio id and ordinal 1 the other. Any further constant
        // would throw NoWhenBranchMatchedException.
        ReportTab tab = (ReportTab)viewModel.reportTabFlow.getValue();
        int ordinal = tab.ordinal();
        int checkedId;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            checkedId = 2131231391;
        } else {
            checkedId = 2131231400;
        }
        RadioGroup tabGroup = tabBinding.tabGroup;
        // The initial check happens before the listener is attached, so restoring the tab from the
        // view model does not report back as a user change.
        tabGroup.check(checkedId);
        ReportTabCheckedListener listener3 = new ReportTabCheckedListener(this);
        tabGroup.setOnCheckedChangeListener(listener3);
        // The adapter receives the fragment. s(true) is called on it before it is attached to the
        // RecyclerView.
        RecordingsAdapter recordingsAdapter = new RecordingsAdapter(this);
        this.adapter = recordingsAdapter;
        recordingsAdapter.s(true);
        ReportDetailBinding binding = this.binding;
        Context m = M();
        LinearLayoutManager layoutManager = new LinearLayoutManager(m);
        RecyclerView recycler = binding.recordingList;
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(this.adapter);
        // With no item animator and setHasFixedSize(true), list updates apply without change
        // animations, and content changes are treated as not altering the RecyclerView's own size.
        recycler.setItemAnimator(null);
        recycler.setHasFixedSize(true);
        Context context = recycler.getContext();
        // 44 is scaled by AppUtils.screenDensity and truncated to an int. At a factor of 2.75 this
        // gives 121 px, which is handed to TopSpacingDecoration.
        int density = (int)(44 * AppUtils.screenDensity(context));
        TopSpacingDecoration spacingDecoration = new TopSpacingDecoration(density);
        recycler.addItemDecoration(spacingDecoration);
        ReportDetailBinding binding2 = this.binding;
        // One listener class is shared by four views and told apart by the codes 0 to 3. Changing
        // a code changes which action that view triggers.
        binding2.eventsStat.root.setOnClickListener(new ReportDetailClickListener(this, 0));
        ReportDetailBinding moodBinding = this.binding;
        moodBinding.moodStat.root.setOnClickListener(new ReportDetailClickListener(this, 1));
        ReportDetailBinding binding3 = this.binding;
        binding3.actionLayout.setOnClickListener(new ReportDetailClickListener(this, 2));
        ReportDetailBinding menuBinding = this.binding;
        menuBinding.menuButton.setOnClickListener(new ReportDetailClickListener(this, 3));
        ReportDetailBinding graphBinding = this.binding;
        app.ui.event.RecordingsViewModel graphModel = this.viewModel;
        GraphView graphView = graphBinding.graphView;
        // The view model serves as the graph's data source, so the graph reads the same state that
        // the collectors observe.
        graphView.setDataSource(graphModel);
        graphView.setType(GraphType.BARS);
        graphView.getAxisY().setLineVisible(false);
        // The cast to int turns -1.0f into -1, which is passed back as -1.0f, so the bar width set
        // is -1.
        int barWidth = (int)-1.0f;
        graphView.getGraphArea().setBarWidth((float)barWidth);
        graphView.getGraphArea().setCenterBars(false);
        // Registering this fragment as the graph area's listener routes touches to
        // onGraphAreaTouched.
        BarClickListener listener4 = (BarClickListener)this;
        graphView.getGraphArea().setListener(listener4);
    }

    /** A touch on the graph, in axis values (BarChartView's touch listener). */
    @Override
    public final void onGraphAreaTouched(float x, float y) {
        // Sends the raw coordinates to the view model as an OnGraphAreaTouched event. Any reaction
        // to the touch comes back through the view model's flows.
        this.viewModel.sendEvent(new app.ui.event.OnGraphAreaTouched(x, y));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Delegates to inflateView, which also stores the binding as a side effect.
        return inflateView(inflater, container);
    }

    @Override
    public final View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching to the container. The fragment framework attaches the
        // returned root itself.
        View v = layoutInflater.inflate(2131427392, viewGroup, false);
        int id = 2131230908;
        // Every child is required: a missing id throws NullPointerException naming the resource,
        // before any binding is built. The id variable holds the current id so the message can
        // name it.
        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(v, 2131230908);
        if (constraintLayout == null) {
            String name = v.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131230910;
        ConstraintLayout constraintLayout1 = (ConstraintLayout)ViewBindings.findChildViewById(v, 2131230910);
        if (constraintLayout1 == null) {
            int id1 = id;
            String name = v.getResources().getResourceName(id1);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231046;
        GraphView graphView = (GraphView)ViewBindings.findChildViewById(v, 2131231046);
        if (graphView == null) {
            int id2 = id;
            String name = v.getResources().getResourceName(id2);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231087;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(v, 2131231087);
        if (imageView == null) {
            int id3 = id;
            String name = v.getResources().getResourceName(id3);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231088;
        ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(v, 2131231088);
        if (imageView2 == null) {
            int id4 = id;
            String name = v.getResources().getResourceName(id4);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231112;
        View v2 = ViewBindings.findChildViewById(v, 2131231112);
        if (v2 == null) {
            int id5 = id;
            String name = v.getResources().getResourceName(id5);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        // Statistic rows are bound from their child views. Two of them use bindAlternate instead
        // of bind, so those two rows are laid out differently.
        StatisticItemBinding binding = StatisticItemBinding.bind(v2);
        id = 2131231115;
        View v3 = ViewBindings.findChildViewById(v, 2131231115);
        if (v3 == null) {
            int id6 = id;
            String name = v.getResources().getResourceName(id6);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        StatisticItemBinding binding1 = StatisticItemBinding.bindAlternate(v3);
        id = 2131231118;
        View v4 = ViewBindings.findChildViewById(v, 2131231118);
        if (v4 == null) {
            int id7 = id;
            String name = v.getResources().getResourceName(id7);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        StatisticItemBinding binding2 = StatisticItemBinding.bind(v4);
        id = 2131231120;
        ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(v, 2131231120);
        if (constraintLayout2 == null) {
            int id8 = id;
            String name = v.getResources().getResourceName(id8);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231121;
        View v5 = ViewBindings.findChildViewById(v, 2131231121);
        if (v5 == null) {
            int id9 = id;
            String name = v.getResources().getResourceName(id9);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        StatisticItemBinding binding3 = StatisticItemBinding.bind(v5);
        id = 2131231122;
        View v6 = ViewBindings.findChildViewById(v, 2131231122);
        if (v6 == null) {
            int id10 = id;
            String name = v.getResources().getResourceName(id10);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        StatisticItemBinding binding4 = StatisticItemBinding.bind(v6);
        id = 2131231130;
        View v7 = ViewBindings.findChildViewById(v, 2131231130);
        if (v7 == null) {
            int id11 = id;
            String name = v.getResources().getResourceName(id11);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        StatisticItemBinding binding5 = StatisticItemBinding.bind(v7);
        id = 2131231133;
        View v8 = ViewBindings.findChildViewById(v, 2131231133);
        if (v8 == null) {
            int id12 = id;
            String name = v.getResources().getResourceName(id12);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        StatisticItemBinding binding6 = StatisticItemBinding.bind(v8);
        id = 2131231134;
        View v9 = ViewBindings.findChildViewById(v, 2131231134);
        if (v9 == null) {
            int id13 = id;
            String name = v.getResources().getResourceName(id13);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        StatisticItemBinding binding7 = StatisticItemBinding.bind(v9);
        id = 2131231135;
        View v10 = ViewBindings.findChildViewById(v, 2131231135);
        if (v10 == null) {
            int id14 = id;
            String name = v.getResources().getResourceName(id14);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        StatisticItemBinding binding8 = StatisticItemBinding.bind(v10);
        id = 2131231137;
        View v11 = ViewBindings.findChildViewById(v, 2131231137);
        if (v11 == null) {
            int id15 = id;
            String name = v.getResources().getResourceName(id15);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        StatisticItemBinding binding9 = StatisticItemBinding.bindAlternate(v11);
        id = 2131231169;
        ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(v, 2131231169);
        if (imageView3 == null) {
            int id16 = id;
            String name = v.getResources().getResourceName(id16);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231171;
        ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(v, 2131231171);
        if (imageView4 == null) {
            int id17 = id;
            String name = v.getResources().getResourceName(id17);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231172;
        ImageView imageView5 = (ImageView)ViewBindings.findChildViewById(v, 2131231172);
        if (imageView5 == null) {
            int id18 = id;
            String name = v.getResources().getResourceName(id18);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231391;
        RadioButton radioButton = (RadioButton)ViewBindings.findChildViewById(v, 2131231391);
        if (radioButton == null) {
            int id19 = id;
            String name = v.getResources().getResourceName(id19);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231400;
        RadioButton radioButton2 = (RadioButton)ViewBindings.findChildViewById(v, 2131231400);
        if (radioButton2 == null) {
            int id20 = id;
            String name = v.getResources().getResourceName(id20);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231409;
        RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(v, 2131231409);
        if (radioGroup == null) {
            int id21 = id;
            String name = v.getResources().getResourceName(id21);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231427;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(v, 2131231427);
        if (recyclerView == null) {
            int id22 = id;
            String name = v.getResources().getResourceName(id22);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231430;
        RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(v, 2131231430);
        if (recyclerView2 == null) {
            int id23 = id;
            String name = v.getResources().getResourceName(id23);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231608;
        TextView textView = (TextView)ViewBindings.findChildViewById(v, 2131231608);
        if (textView == null) {
            int id24 = id;
            String name = v.getResources().getResourceName(id24);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231635;
        TextView textView2 = (TextView)ViewBindings.findChildViewById(v, 2131231635);
        if (textView2 == null) {
            int id25 = id;
            String name = v.getResources().getResourceName(id25);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231641;
        TextView textView3 = (TextView)ViewBindings.findChildViewById(v, 2131231641);
        if (textView3 == null) {
            int id26 = id;
            String name = v.getResources().getResourceName(id26);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        id = 2131231642;
        TextView textView4 = (TextView)ViewBindings.findChildViewById(v, 2131231642);
        if (textView4 == null) {
            int id27 = id;
            String name = v.getResources().getResourceName(id27);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(name));
            throw exception;
        }
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout root = (ConstraintLayout)v;
        // The argument order must match the ReportDetailBinding constructor, since many arguments
        // share a type and a swap would not fail to compile.
        ReportDetailBinding reportBinding = new ReportDetailBinding(root, constraintLayout1, graphView, binding, binding1, binding2, constraintLayout2, binding3, binding4, binding5, binding6, binding7, binding8, binding9, imageView3, imageView4, radioGroup, recyclerView, recyclerView2, textView, textView2, textView4);
        // Assigned only once every lookup has succeeded, so binding is never left partly built.
        this.binding = reportBinding;
        return root;
    }

    @Override
    public final void z() {
        // Clears the menu that onViewCreated inflated into the activity's toolbar and then nulls
        // binding before calling super. After this, bindReport and the click handlers must not
        // touch the binding.
        android.app.Activity activity = L();
        View view = ((MainActivity)activity).findViewById(2131231569);
        Toolbar toolbar = (Toolbar)view;
        Menu menu = toolbar.getMenu();
        menu.clear();
        this.binding = (ReportDetailBinding)null;
        super.z();
    }
}
