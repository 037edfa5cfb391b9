/*
 * Serves one of two lists, chosen by the constructor. For the trash screen it shows trashed
 * reports and recordings with selection highlighting. For a Context with a HistoryFragment it
 * shows a statistics list whose first position is an empty-state row. Each override branches on
 * the runtime type of context, and in statistics mode selection carries the HistoryFragment
 * listener rather than a list. Callers fill items with TrashItem or Statistic values that match
 * the mode.
 */
package app.history.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.history.HistoryFragment
import app.trash.RecordingItem as TrashedRecording
import app.trash.ReportItem as TrashedReport
import app.sleep.entity.Report
import com.briletix.sleepcenter.databinding.ClickBinding
import com.briletix.sleepcenter.databinding.EmptyStateBinding
import com.briletix.sleepcenter.databinding.ItemStatisticBinding
import com.briletix.sleepcenter.extensions.recordingLength
import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment
import app.trash.TrashItem
import app.trash.TrashItemViewHolder
import com.briletix.sleepcenter.utils.formatDate
import com.briletix.sleepcenter.utils.formatDuration
import com.briletix.sleepcenter.utils.formatLength

import java.time.format.DateTimeFormatter

import kotlin.time.Duration

class RecentlyDeletedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Holds TrashItem values in trash mode and Statistic values in statistics mode; the row count
     * is always items.size.
     */
    @JvmField val items = ArrayList<Any>()

    /**
     * An ArrayList of selected TrashItem values in trash mode and the HistoryFragment in
     * statistics mode; the casts further down rely on this pairing.
     */
    @JvmField var selection: Any
    val context: Any

    /** The trash screen, when the adapter shows the trash. */
    val fragment: Any get() = context



    /**
     * Starts with an empty selection list.
     */
    constructor(context: RecentlyDeletedFragment) : super() {
        this.context = context
        selection = arrayListOf<TrashItem>()
    }

    /**
     * Stores the listener in selection, so this mode has no trash selection list.
     */
    constructor(context: Context, listener: HistoryFragment) : super(){
        this.context = context
        selection = listener
    }



    /**
     * Trash mode uses the default type for every row; in statistics mode, position 0 gets type 0
     * for the empty state and every other position gets type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (context) {
            is RecentlyDeletedFragment -> super.getItemViewType(position)
            else -> {
                if (position == 0) {
                    0
                } else {
                    1
                }
            }
        }
    }

    /**
     * Trash mode ignores viewType and always builds a TrashItemViewHolder bound to this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (context) {
            is RecentlyDeletedFragment -> {
                TrashItemViewHolder(
                    this,
                    ClickBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                if (viewType == 0) {
                    val container = LayoutInflater.from(parent.context).inflate(R.layout.item_empty_state, parent, false)
                    EmptyStateHolder(EmptyStateBinding.bind(container).root)
                } else {
                    val container = LayoutInflater.from(parent.context).inflate(R.layout.item_statistic, parent, false)
                    StatisticItemHolder(ItemStatisticBinding.bind(container))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (context) {
            is RecentlyDeletedFragment -> {
                val trash = holder as TrashItemViewHolder
                val trashItem = item as TrashItem
                val binding = trash.binding
                val root = binding.root
                val adapter = trash.adapter
                // The holder's adapter is this adapter, so this reads the trash selection list;
                // contains relies on TrashItem equality.
                if ((adapter.selection as List<*>).contains(trashItem)) {
                    root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.selected_background))
                } else {
                    root.setBackgroundColor(0)
                }
                val selected = (adapter.selection as List<*>).contains(trashItem)
                val checkbox = binding.checkbox
                checkbox.isChecked = selected
                checkbox.setOnCheckedChangeListener(null)
                val date = binding.trashDate
                val title = binding.trashTitle
                val icon = binding.icon
                // A report shows its recording count as the title and its start time as the date;
                // a recording shows its name and formatted length, with a separate icon for
                // favorites.
                if (trashItem is TrashedReport) {
                    icon.setImageDrawable(ResourcesCompat.getDrawable(icon.resources, R.drawable.ic_report, null))
                    val reportWithCount = trashItem.reportWithCount
                    title.text = title.context.getString(R.string.recordings_count, reportWithCount.recordingCount)
                    date.text = formatDate(reportWithCount.report.startTime)
                } else if (trashItem is TrashedRecording) {
                    val recording = trashItem.recording
                    if (recording.isFavorite) {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(icon.resources, R.drawable.ic_favorite_recording, null))
                    } else {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(icon.resources, R.drawable.ic_recording, null))
                    }
                    val length = formatLength(recordingLength(recording))
                    val lengthText = length.asString(title.context)
                    title.text = String.format("%s (%s)", recording.name, lengthText)
                    date.text = formatDate(recording.startTime)
                }
            }
            else -> {
                // Both casts hold only for the second constructor, which stored a Context and a
                // HistoryFragment.
                val context = context as Context
                val listener = selection as HistoryFragment
                // The empty-state row at position 0 is left unbound, so its entry in items is
                // never cast.
                if (holder !is EmptyStateHolder && holder is StatisticItemHolder) {
                    val statistic = item as Statistic
                    val binding = holder.binding
                    binding.statisticTitle.text = statistic.title
                    val value = statistic.value
                    // Int and String values are shown as they are, a Duration goes through
                    // formatDuration, a Report shows its start date with the pattern dd MMM yyyy,
                    // and any other type gives empty text.
                    val text = if (value is Int) {
                        value.toString()
                    } else if (value is String) {
                        value
                    } else if (value is Duration) {
                        formatDuration(value).asString(context)
                    } else if (value is Report) {
                        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
                        formatter.format(value.startTime)
                    } else {
                        ""
                    }
                    binding.statisticValue.text = text
                    // Only a Report value gets a click handler, which passes that report to the
                    // fragment.
                    if (value is Report) {
                        binding.root.setOnClickListener { listener.onStatisticReportClick(value) }
                    }
                }
            }
        }
    }
}
