/*
 * Draws a session report into the detail fragment's views each time a new value arrives. A null
 * value is ignored. Otherwise the toolbar shows the report's start date. Then either the graph,
 * tag and legend views or a fallback message are shown, depending on whether the report has noise
 * data. In the graph case, bar heights and colours come from the view model's current recording,
 * one bar per noise sample, while axis ranges and label texts come from the graph's data source.
 * In both branches the fragment's bindReport runs last with the same value.
 */
package app.ui.event

import android.graphics.Typeface
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.chart.AxisKind
import app.chart.LegendAdapter
import app.chart.GraphLegendItem
import app.chart.GraphLayoutTask
import app.chart.GraphType
import app.sleep.model.SessionWithEvents
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment
import com.briletix.sleepcenter.main.MainActivity
import com.google.android.flexbox.FlexboxLayoutManager
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Acts as a suspending function value so that an instance can be passed directly wherever a
 * collector of session values is expected.
 */
class ReportDetailUpdater(private val fragment: ReportDetailFragment) : suspend (SessionWithEvents?) -> Unit {
    /** The form the fragment creates it in, as a collector of currentRecording. */
    constructor(fragment: ReportDetailFragment, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(sessionEvents: SessionWithEvents?) {
        // A null emission leaves the views exactly as the previous value left them.
        if (sessionEvents == null) return
        val date = sessionEvents.report.startTime.format(DateTimeFormatter.ofPattern("EEE, MMM d"))
        val report = sessionEvents.report
        (fragment.requireActivity() as MainActivity).binding.toolbar.findViewById<TextView>(R.id.toolbar_big_textview).apply {
            typeface = Typeface.DEFAULT_BOLD
            text = date
        }
        // The graph is shown only when the report has data and at least one noise sample; every
        // other case falls to the text branch.
        if (!report.hasNoData() && report.noiseRmsData.isNotEmpty()) {
            fragment.binding!!.graphview.show()
            fragment.binding!!.recyclerTags.show()
            fragment.binding!!.recyclerLegend.show()
            fragment.binding!!.textContent.hide()
            (fragment.binding!!.scrollviewContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = fragment.binding!!.recyclerTags.id
                fragment.binding!!.scrollviewContent.layoutParams = this
            }
            fragment.binding!!.graphview.apply {
                axisX.apply {
                    // Both axes start at zero; their upper bounds come from the data source rather
                    // than from this report.
                    minimumValue = 0f
                    maximumValue = fragment.binding!!.graphview.dataSource.maxValue(AxisKind.X)
                }
                axisY.apply {
                    minimumValue = 0f
                    maximumValue = fragment.binding!!.graphview.dataSource.maxValue(AxisKind.Y)
                }
                val chartLabelX = mutableListOf<Float>()
                val chartLabelY = mutableListOf<Float>()
                val barColors = mutableListOf<List<Int>>()
                // The bar count is read from the view model's current recording, not from the
                // parameter; with no recording the loop draws nothing.
                val size =
                    (fragment.binding!!.graphview.dataSource as ReportDetailViewModel).currentRecording.value?.report?.noiseRmsData?.size
                        ?: 0
                for (i in 0 until size) {
                    // Each bar stands for one minute, so the x position is in seconds, for example
                    // bar 3 sits at 180.
                    val first = i * 60f
                    // Minutes covered by the start and stop flags are drawn at full height
                    val decibelValue =
                        (fragment.binding!!.graphview.dataSource as ReportDetailViewModel).currentRecording.value?.report?.let {
                            // Past the flags, a sample is scaled as the square root of its share
                            // of 65535, doubled and clamped to 0..1. For example, 4096 gives
                            // 0.0625, then 0.25, then 0.5, while 16384 or more reaches 1.
                            if (i.minutes >= it.startFlagMillis.milliseconds + it.stopFlagMillis.milliseconds) {
                                min(
                                    max(
                                        ((((it.noiseRmsData.getOrNull(i) as UShort?)?.toInt() ?: 0) / 65535f).pow(0.5f) * 2f),
                                        0f
                                    ), 1f
                                )
                            } else {
                                1f
                            }
                        } ?: 0f
                    chartLabelX.add(first)
                    chartLabelY.add(decibelValue)
                    // Colours are collected only for bar graphs, so in other graph types barColors
                    // stays empty.
                    if (fragment.binding!!.graphview.type == GraphType.BARS) {
                        barColors.add(
                            ((fragment.binding!!.graphview.dataSource as ReportDetailViewModel).currentRecording.value?.report?.let {
                                // Branch order sets priority: the unavailable colour wins over the
                                // flag colours. With a 5-minute start flag and a 3-minute stop
                                // flag, minutes 0 to 5 get the start colour, 6 to 8 the stop
                                // colour and 9 onward the default.
                                if (it.inRange((i * 60).seconds, (i * 60 + 59.99999999).seconds)) {
                                    listOf(R.color.report_time_unavailable)
                                } else if (it.startFlagMillis.milliseconds > 0.seconds && i.minutes <= it.startFlagMillis.milliseconds) {
                                    listOf(R.color.flag_start)
                                } else if (it.stopFlagMillis.milliseconds > 0.seconds && i.minutes <= it.startFlagMillis.milliseconds + it.stopFlagMillis.milliseconds) {
                                    listOf(R.color.flag_stop)
                                } else {
                                    listOf(R.color.default_noise)
                                }
                            } ?: emptyList()).map { ContextCompat.getColor(fragment.binding!!.graphview.context, it) }
                        )
                    }
                }
                graphArea.xValues = chartLabelX
                graphArea.yValues = chartLabelY
                // Colours are handed over only when there is a list for every bar. Otherwise the
                // graph gets null, as happens for non-bar types whenever there is at least one
                // bar.
                graphArea.barColors =
                    if (barColors.size >= size) barColors
                    else null
                // Old title and value label views are removed first, so that repeated emissions do
                // not stack labels on the axes.
                axisX.removeAllViewsInLayout()
                axisY.removeAllViewsInLayout()
                // Only a HEADER label type produces a title view; any other type leaves the axis
                // untitled.
                when ((fragment.binding!!.graphview.dataSource as ReportDetailViewModel).labelType(AxisKind.X)) {
                    LabelType.HEADER -> R.string.axis_title
                    else -> null
                }?.let {
                    createHeaderLabel(it).let {
                        axisX.titleView = it
                        axisX.addView(it)
                    }
                }
                when ((fragment.binding!!.graphview.dataSource as ReportDetailViewModel).labelType(AxisKind.Y)) {
                    LabelType.HEADER -> R.string.axis_title
                    else -> null
                }?.let {
                    createHeaderLabel(it).let {
                        axisY.titleView = it
                        axisY.addView(it)
                    }
                }
                // These lists are cleared before refilling, so that they describe only the current
                // report.
                axisX.axisLabelViews.clear()
                axisX.axisLabelValues.clear()
                axisY.axisLabelViews.clear()
                axisY.axisLabelValues.clear()
                // A value is recorded for every index, but a view only where labelText is
                // non-null, so the two lists stay the same length only when every label has text.
                for (i in 0..<fragment.binding!!.graphview.dataSource.labelCount(AxisKind.X)) {
                    fragment.binding!!.graphview.dataSource.labelText(AxisKind.X, i)?.let { createValueLabel(it) }
                        ?.also {
                            axisX.axisLabelViews.add(it)
                            axisX.addView(it)
                        }
                    axisX.axisLabelValues.add(
                        fragment.binding!!.graphview.dataSource.labelValue(
                            AxisKind.X,
                            i
                        )
                    )
                }
                for (i in 0..<fragment.binding!!.graphview.dataSource.labelCount(AxisKind.Y)) {
                    fragment.binding!!.graphview.dataSource.labelText(AxisKind.Y, i)?.let { createValueLabel(it) }
                        ?.also {
                            axisY.axisLabelViews.add(it)
                            axisY.addView(it)
                        }
                    axisY.axisLabelValues.add(
                        fragment.binding!!.graphview.dataSource.labelValue(
                            AxisKind.Y,
                            i
                        )
                    )
                }
                // The axes are laid out now, and the invalidations are posted so that they run
                // after the current layout pass.
                axisX.layoutAxis()
                axisX.post { axisX.invalidate() }
                axisY.layoutAxis()
                axisY.post { axisY.invalidate() }
                graphArea.post { graphArea.invalidate() }
                post { invalidate() }
                post(GraphLayoutTask(17, this))
                // Any touch marker left from a previous report is hidden and reset to the start.
                graphArea.apply {
                    touchLine.hide()
                    touchX = 0f
                }
                val legendItems = mutableListOf<GraphLegendItem>()
                // Flag entries appear only when that flag is positive, while the remaining three
                // entries are always listed, in the order shown.
                if (report.startFlagMillis.milliseconds > 0.seconds)
                    legendItems += GraphLegendItem(fragment.getString(R.string.flag_start), ContextCompat.getColor(fragment.requireContext(), R.color.flag_start))
                if (report.stopFlagMillis.milliseconds > 0.seconds)
                    legendItems += GraphLegendItem(fragment.getString(R.string.flag_stop), ContextCompat.getColor(fragment.requireContext(), R.color.flag_stop))
                legendItems += GraphLegendItem(fragment.getString(R.string.default_title), ContextCompat.getColor(fragment.requireContext(), R.color.default_noise))
                legendItems += GraphLegendItem(fragment.getString(R.string.report_time_unavailable), ContextCompat.getColor(fragment.requireContext(), R.color.report_time_unavailable))
                legendItems += GraphLegendItem(fragment.getString(R.string.sw_start_stop), ContextCompat.getColor(fragment.requireContext(), R.color.sw_start))
                fragment.binding!!.recyclerLegend.apply {
                    // A wrapping row layout lets legend entries flow onto extra lines when they do
                    // not fit one row.
                    layoutManager =
                        FlexboxLayoutManager(fragment.requireContext()).apply {
                            flexWrap = com.google.android.flexbox.FlexWrap.WRAP
                            flexDirection = com.google.android.flexbox.FlexDirection.ROW
                        }
                    adapter = LegendAdapter(legendItems)
                }
            }
        } else {
            fragment.binding!!.graphview.hide()
            fragment.binding!!.recyclerTags.hide()
            fragment.binding!!.recyclerLegend.hide()
            fragment.binding!!.textContent.show()
            // This branch is entered only when one of these two conditions holds, so one of the
            // two messages is always set.
            if (report.hasNoData())
                fragment.binding!!.textContent.text = fragment.getString(R.string.report_no_session_data)
            else if (report.noiseRmsData.isEmpty())
                fragment.binding!!.textContent.text = fragment.getString(R.string.report_no_session_data_long)
            (fragment.binding!!.scrollviewContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = fragment.binding!!.textContent.id
                fragment.binding!!.scrollviewContent.layoutParams = this
            }
        }
        // Binding runs after either branch, so the fragment receives every non-null value.
        fragment.bindReport(sessionEvents)
    }
}
