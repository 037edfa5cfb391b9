/*
 * Shows a RecyclerView list made of a date header at position 0 followed by recording rows. The
 * adapter holds the items plus row state (selection, edit mode, playing position, cursor
 * position), which the bind code reads through each row holder's owner. onCreateViewHolder picks a
 * header or row holder from getItemViewType, which depends only on position. onBindViewHolder then
 * casts the item to the matching type, fills the views and attaches new listener objects that get
 * the holder, owner and recording. Changes to the state fields only show once the affected rows
 * are bound again.
 */
package app.garveTia.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.garveTia.GarveTiaFragment
import databinding.RecordingItemBinding
import databinding.RecordingItemBinding2
import app.sleep.entity.Recording
import java.time.format.DateTimeFormatter
import app.media.AppUtils
import app.ui.touch.ViewTouchListener
import util.AtomicHelper
import app.view.BufferMode

class GarveTiaAdapter(val listener: GarveTiaFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position 0 must be a HeaderItem and every later position a RecordingItem, because the view
     * type comes from position alone and bind casts to match.
     */
    val items = ArrayList<ListItem>()
    /**
     * Membership is tested with contains, so it goes by Recording equality and costs a linear scan
     * per bound row.
     */
    var selectedItems = ArrayList<Recording>()

    /**
     * When true, bind shows the selection layer and hides the lock and menu icons; when false, the
     * reverse.
     */
    var editMode = false
    var scrollPosition = 0f

    /**
     * Compared with each holder's adapterPosition to decide which row shows the pause icon and the
     * waveform cursor; starts at -1.
     */
    var playingPosition = -1
    /**
     * Passed to the waveform only for the row whose position equals playingPosition; other rows
     * get their cursor cleared.
     */
    var cursorPosition = -1f

    // View type 0 is the date header at the top, 1 is a recording row.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holders are recycled, so every view property below is set in both branches of each condition
     * and every listener is replaced; a property set in only one branch would carry over from
     * whichever row last used the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecordingViewHolder -> {
                val item = items[position]
                // Throws ClassCastException if the item at position 0 is not a HeaderItem.
                item as HeaderItem

                val localDate = item.date
                // Pattern gives full weekday name, two-digit day, full month name and four-digit
                // year in the default locale; the formatter is rebuilt on every bind.
                holder.binding.headerText.text =
                    DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy").format(localDate)
            }
            is RecordingsViewHolder -> {
                val item = items[position]
                // Throws ClassCastException if a non-header position holds anything other than a
                // RecordingItem.
                item as RecordingItem

                val recording = item.recording
                val report = item.report

                with (holder.binding) {
                    // Selected rows get the light grey highlight; the checkbox below follows the
                    // same membership test.
                    root.setBackgroundColor(
                        if (holder.owner.selectedItems.contains(recording)) {
                            ContextCompat.getColor(root.context, R.color.highlight_light_grey)
                        } else {
                            Color.TRANSPARENT
                        }
                    )

                    checkBox.isChecked = holder.owner.selectedItems.contains(recording)
                    checkBox.setOnCheckedChangeListener(null)

                    selectionLayer.visibility =
                        if (holder.owner.editMode) View.VISIBLE else View.GONE
                    selectionLayer.setOnClickListener(
                        ClickActionListener(
                            holder.owner,
                            0,
                            recording
                        )
                    )

                    lockIcon.visibility = if (holder.owner.editMode) View.GONE else View.VISIBLE
                    // With no report the lock icon follows whether the recording has a trashedAt
                    // value (null gives the open lock); with a report it follows isFavorite (true
                    // gives the open lock).
                    when (report) {
                        null -> {
                            lockIcon.setImageDrawable(
                                if (recording.trashedAt == null) {
                                    ContextCompat.getDrawable(
                                        lockIcon.context,
                                        R.drawable.ic_lock_open
                                    )
                                } else {
                                    ContextCompat.getDrawable(
                                        lockIcon.context,
                                        R.drawable.ic_lock_closed
                                    )
                                }
                            )
                        }
                        else -> {
                            lockIcon.setImageDrawable(
                                if (recording.isFavorite) {
                                    ContextCompat.getDrawable(
                                        lockIcon.context,
                                        R.drawable.ic_lock_open
                                    )
                                } else {
                                    ContextCompat.getDrawable(
                                        lockIcon.context,
                                        R.drawable.ic_lock_closed
                                    )
                                }
                            )
                        }
                    }
                    lockIcon.setOnClickListener(
                        RecordingClickListener(
                            holder,
                            holder.owner,
                            recording,
                            report
                        )
                    )

                    nameText.text = recording.name
                    with(nameText) {
                        // The name turns the primary colour when AtomicHelper.isHighlighted is
                        // true for this recording and report, otherwise grey.
                        if (AtomicHelper.isHighlighted(recording, report)) {
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorPrimary
                                )
                            )
                        } else {
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.highlight_grey
                                )
                            )
                        }
                    }

                    val startTime = AppUtils.formatTime(recording.startTime)
                    val duration =
                        AppUtils.formatDurationMinutesSeconds(AtomicHelper.durationMillis(recording))

                    // Shows the formatted start time followed by the duration in parentheses; the
                    // duration value needs a Context to turn into text, so it is resolved against
                    // the text view's context.
                    detailsText.text = String.format(
                        "%s (%s)",
                        startTime,
                        duration.resolve(detailsText.context)
                    )

                    // The waveform is set to BufferMode.BUFFER, then given the recording's samples
                    // together with a mask that AppUtils builds from the recording and its report,
                    // which may be null.
                    waveformView.type = BufferMode.BUFFER
                    waveformView.addSamples(
                        recording.waveformData,
                        AppUtils.buildSleepStageMask(recording, report)
                    )
                    if (holder.owner.playingPosition == holder.adapterPosition) {
                        waveformView.setCursorPosition(holder.owner.cursorPosition)
                    } else {
                        waveformView.clearCursor()
                    }

                    // The touch listener sees events first; the click and long-click listeners on
                    // the same view only fire for events it does not consume.
                    touchArea.setOnTouchListener(
                        ViewTouchListener(
                            1,
                            holder.owner
                        )
                    )
                    touchArea.setOnClickListener(
                        WaveformClickListener(
                            holder,
                            holder.owner,
                            recording,
                            0
                        )
                    )
                    touchArea.setOnLongClickListener(
                        RecordingLongClickListener(
                            holder,
                            holder.owner,
                            recording,
                            0
                        )
                    )

                    // =========================================================================
                    // Play buttons
                    // -------------------------------------------------------------------------
                    playIcon.setImageDrawable(
                        if (holder.owner.playingPosition == holder.adapterPosition) {
                            ContextCompat.getDrawable(playIcon.context, R.drawable.ic_pause)
                        } else {
                            ContextCompat.getDrawable(playIcon.context, R.drawable.ic_play)
                        }
                    )
                    playIcon.setOnClickListener(
                        ClickActionListener(
                            holder,
                            holder.owner
                        )
                    )

                    // The action button is hidden on every row.
                    AppUtils.hide(actionButton)

                    menuIcon.visibility = if (holder.owner.editMode) View.GONE else View.VISIBLE
                    menuIcon.setOnClickListener(
                        RecordingClickListener(
                            holder,
                            holder.owner,
                            menuIcon,
                            recording,
                            1
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_favorite_recording_header, parent, false)
                // The header binding is built by hand: a layout without the headerText view fails
                // here with a NullPointerException that names the missing ID.
                val headerText = ViewBindings.findChildViewById<TextView>(view, R.id.headerText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.headerText)
                    )
                // The cast needs the inflated header layout's root to be a ConstraintLayout, or it
                // throws ClassCastException.
                RecordingViewHolder(
                    RecordingItemBinding(view as ConstraintLayout, headerText)
                )
            }
            else -> {
                // Any view type other than 0 gets a row holder, and the adapter passes itself as
                // the first constructor argument.
                RecordingsViewHolder(
                    this,
                    RecordingItemBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
        }
    }
}
