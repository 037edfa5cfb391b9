/*
 * Binds a collapsible list for a RecyclerView: position 0 is a month header that toggles, and the
 * remaining positions are report rows that appear only while the list is expanded. The owning
 * HistoryFragment fills items and sets expanded, selectionMode and selectedReports, and it
 * receives the month, report click and report long-click callbacks. Changes to these fields take
 * effect the next time rows are bound.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.history.HistoryFragment
import com.briletix.sleepcenter.common.StringUtil
import app.sleep.entity.Report
import com.briletix.sleepcenter.databinding.ItemExpandableBinding
import com.briletix.sleepcenter.databinding.ItemFactorBinding
import com.briletix.sleepcenter.utils.formatDuration
import com.briletix.sleepcenter.utils.formatTime

import java.time.format.DateTimeFormatter

class HistoryAdapter(private val listener: HistoryFragment) : RecyclerView.Adapter<HistoryViewHolder>() {

    /**
     * Position 0 must hold a HeaderItem and every later position a ReportItem, because
     * onBindViewHolder casts each entry according to its holder type.
     */
    @JvmField val items = ArrayList<HistoryItem>()
    /**
     * While false, only the header is counted, so no report rows are created.
     */
    @JvmField var expanded: Boolean = false

    /**
     * Multi-selection mode. While true, the checkbox of each report row is shown.
     */
    @JvmField var selectionMode: Boolean = false

    /** Reports currently selected; their rows are highlighted and checked. */
    @JvmField var selectedReports: List<Report> = emptyList()

    /**
     * Type 0 builds a ReportItemHolder for the header and type 1 builds a MonthItemHolder for a
     * report row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val container = inflater.inflate(R.layout.item_expandable, parent, false)
            return ReportItemHolder(ItemExpandableBinding.bind(container))
        }else {
            val inflater = LayoutInflater.from(parent.context)
            val container = inflater.inflate(R.layout.item_factor, parent, false)
            return MonthItemHolder(ItemFactorBinding.bind(container))
        }


    }

    /**
     * When collapsed the count is 1; with five entries in items and expanded set to true, all five
     * rows are shown.
     */
    override fun getItemCount(): Int {
        return if (expanded)
            items.size
        else 1

    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = items[position]
        val listener = listener
        if (holder is ReportItemHolder) {
            val header = item as HeaderItem
            val yearMonth = header.yearMonth
            val binding = holder.binding
            // The arrow sits at 0 degrees when collapsed and turns to 90 degrees when expanded.
            binding.arrow.rotation = if (expanded) 90f else 0f
            val formatter = DateTimeFormatter.ofPattern("MMMM yyyy")
            binding.title.text = yearMonth.format(formatter)
            binding.root.setOnClickListener { listener.onMonthClick(yearMonth) }
        } else if (holder is MonthItemHolder) {
            val reportItem = item as ReportItem
            val reportWithCount = reportItem.reportWithCount
            // Selection is tested with contains on the report, so it depends on Report equality.
            val selected = selectedReports.contains(reportWithCount.report)
            val binding = holder.binding
            val root = binding.root
            if (selected) {
                root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.selected_background))
            } else {
                // Color 0 is transparent, which clears a highlight left on a recycled row.
                root.setBackgroundColor(0)
            }
            val checkbox = binding.checkbox
            checkbox.visibility = if (selectionMode) View.VISIBLE else View.GONE
            checkbox.isChecked = selected
            checkbox.setOnCheckedChangeListener(null)
            val formatter = DateTimeFormatter.ofPattern("EEEE, d")
            val report = reportWithCount.report
            val startTime = report.startTime
            binding.reportDay.text = startTime.format(formatter)
            binding.reportTimes.text = String.format("%s - %s", formatTime(startTime), formatTime(report.stopTime))
            val duration = formatDuration(StringUtil.reportDuration(report))
            val context = root.context
            binding.reportDuration.text = String.format("(%s)", duration.asString(context))
            binding.reportRecordings.text = reportWithCount.recordingCount.toString()
            // bindingAdapterPosition is read when the click happens, so the index stays current if
            // rows shift after binding.
            root.setOnClickListener { listener.onReportClick(report, holder.bindingAdapterPosition) }
            root.setOnLongClickListener { listener.onReportLongClick(report, holder.bindingAdapterPosition) }
        }
    }
}
