/*
 * Routes every click for several lists and menus through one `View.OnClickListener`, choosing the
 * action by the integer `content` code. `type` and `sender` are untyped, and each branch casts
 * them to the classes that code expects. Most branches read the clicked row's adapter position,
 * look up the item and send an event to the owning fragment's view model. The popup branches
 * instead inflate a themed menu anchored to the clicked view and hand its item clicks to
 * `MenuClickListener`, along with the fragment and a small integer.
 */
package app.garveTia.ui

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu
import app.settings.factors.FactorViewHolder
import app.settings.factors.OnDeleteFactorClicked
import reportsync.ReportRequestHolder
import reportsync.ReportRequestHolderAlt
import app.factorselection.ReportSyncAdapter
import app.factorselection.ReportSyncHolder
import app.history.ui.RecentlyDeletedAdapter
import app.history.ui.ReportStatisticClick
import app.history.ui.YearMonthClick
import app.trash.TrashItem
import app.trash.TrashItemClicked
import app.trash.TrashItemViewHolder
import app.recording.OnRecordingClickedEvent
import app.recording.RecordingListAdapter
import app.recording.RecordingViewHolder
import app.sleep.entity.FactorItem
import app.sleep.entity.Recording
import app.sleep.entity.Report
import app.sleep.entity.Sound
import app.torrefen.ui.OnSoundDeselected
import app.torrefen.ui.OnSoundSelected
import app.torrefen.ui.TorreFenAdapter
import app.torrefen.ui.SoundViewHolder
import app.ui.event.OnRecordingClicked
import app.ui.event.RecordingsAdapter
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.garveTia.GarveTiaFragment
import com.briletix.sleepcenter.history.HistoryFragment
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment
import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment
import com.briletix.sleepcenter.home.factorsSelection.FactorsSelectionFragment
import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment
import com.briletix.sleepcenter.settings.factors.FactorsFragment
import com.briletix.sleepcenter.settings.torreFen.TorreFenFragment
import java.time.YearMonth

/**
 * The real classes of `type` and `sender` depend on `content`. A mismatch fails with
 * `ClassCastException` only when the view is clicked, not at construction.
 */
class ClickActionListener(private val type: Any, private val content: Int,
                                       private val sender: Any
) : View.OnClickListener {

    /**
     * Builds the play-button listener (code 1) with the adapter in `type` and the holder in
     * `sender`. Codes 9, 10, 12 and the default branch use the reverse order, holder first.
     */
    constructor(holder: RecordingsViewHolder, adapter: GarveTiaAdapter) : this(adapter, 1, holder)

    /**
     * `v` is the clicked view, and the popup branches anchor their menu to it. The `View` passed
     * in `type` only supplies the context for the theme wrapper.
     */
    override fun onClick(v: View?) {
        when (content) {
            0 -> {
                val recordingsAdapter = type as GarveTiaAdapter
                val recording = sender as Recording
                // Position 0 and offset 0f are fixed here, so this branch passes no row index or
                // touch offset to the view model.
                recordingsAdapter.fragment.viewModel.handleEvent(RecordingClicked(recording, 0, 0f))
            }

            1 -> {
                val holder = sender as RecordingsViewHolder
                val adapter = type as GarveTiaAdapter
                // A value of -1 (RecyclerView.NO_POSITION) means the holder currently has no
                // position, and the click is then dropped.
                val position = holder.absoluteAdapterPosition
                if (position != -1) {
                    // Requires the adapter's first item to be a `HeaderItem`, whose date names the
                    // day the position indexes. Because the header takes slot 0, a holder at
                    // position 3 sends PlayButtonClicked(date, 3), and the view model plays index
                    // 2 of that day.
                    val date = (adapter.items.first() as HeaderItem).date
                    adapter.fragment.viewModel.handleEvent(PlayButtonClicked(date, position))
                }
            }

            2 -> {
                val view = type as View
                val fragment = sender as GarveTiaFragment
                val contextThemeWrapper = ContextThemeWrapper(view.context, R.style.PopupMenu_Style)
                val popupMenu = PopupMenu(contextThemeWrapper, v)
                popupMenu.inflate(R.menu.menu_recording)
                // Rename is hidden in this menu. Share shows only with at least two selected
                // recordings: hidden at 1, shown at 2.
                popupMenu.menu.findItem(R.id.rename).isVisible = false
                popupMenu.menu.findItem(R.id.share).isVisible =
                    fragment.viewModel.selectedItems.value.size >= 2
                // Each menu branch passes its fragment with a different integer (0 here, then 1, 2
                // and 3) to `MenuClickListener`.
                popupMenu.setOnMenuItemClickListener(MenuClickListener(fragment, 0))
                popupMenu.show()
            }

            3 -> {
                val view = type as View
                val fragment = sender as HistoryFragment
                val contextThemeWrapper = ContextThemeWrapper(view.context, R.style.PopupMenu_Style)
                val popupMenu = PopupMenu(contextThemeWrapper, v)
                popupMenu.inflate(R.menu.menu_history)
                popupMenu.setOnMenuItemClickListener(MenuClickListener(fragment, 1))
                popupMenu.show()
            }

            4 -> {
                // Codes 4 and 5 put the fragment in `type` and the payload (a `YearMonth` or a
                // `Report`) in `sender`.
                val fragment = type as HistoryFragment
                val yearMonth = sender as YearMonth
                fragment.viewModel.onEvent(YearMonthClick(yearMonth))
            }

            5 -> {
                val fragment = type as HistoryFragment
                val report = sender as Report
                fragment.viewModel.onEvent(ReportStatisticClick(report))
            }

            6 -> {
                val recordingsAdapter = type as RecordingsAdapter
                val recording = sender as Recording
                // Uses the same fixed position 0 and offset 0f as code 0, but goes through
                // `RecordingsAdapter`'s fragment and `onEvent`.
                recordingsAdapter.fragment.viewModel.onEvent(
                    OnRecordingClicked(
                        recording,
                        0,
                        0f
                    )
                )
            }

            7 -> {
                val view = type as View
                val fragment = sender as ReportDetailFragment
                val contextThemeWrapper = ContextThemeWrapper(view.context, R.style.PopupMenu_Style)
                val popupMenu = PopupMenu(contextThemeWrapper, v)
                popupMenu.inflate(R.menu.menu_recording)
                // Unlike code 2, rename stays visible, and share depends on the size of the
                // report's recording list rather than on a selection.
                popupMenu.menu.findItem(R.id.share).isVisible =
                    fragment.viewModel.recordingItems.value.size >= 2
                popupMenu.setOnMenuItemClickListener(MenuClickListener(fragment, 2))
                popupMenu.show()
            }

            8 -> {
                val recordingListAdapter = type as RecordingListAdapter
                val holder = sender as RecordingViewHolder
                // The recording is looked up from the adapter at click time, so it reflects list
                // changes made since the row was bound.
                val recording =
                    recordingListAdapter.getItem(holder.bindingAdapterPosition) as Recording
                // The adapter's `listener` must be a `ShareRecordingsFragment`, whose view model
                // receives the event.
                val fragment = recordingListAdapter.listener as ShareRecordingsFragment
                fragment.viewModel.onEvent(
                    OnRecordingClickedEvent(
                        recording
                    )
                )
            }

            9 -> {
                val holder = type as ReportSyncHolder
                val adapter = sender as ReportSyncAdapter
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    val item = adapter.getItem(position) as FactorItem
                    val fragment = adapter.listener as FactorsSelectionFragment
                    // The event depends on the item's `selected` flag at click time:
                    // `ReportRequestHolder` when selected, `ReportRequestHolderAlt` when not.
                    if (item.selected) {
                        fragment.viewModel.onEvent(ReportRequestHolder(item))
                    } else {
                        fragment.viewModel.onEvent(ReportRequestHolderAlt(item))
                    }
                }
            }

            10 -> {
                val viewHolder = type as TrashItemViewHolder
                val trashAdapter = sender as RecentlyDeletedAdapter
                val position = viewHolder.bindingAdapterPosition
                if (position != -1) {
                    // `items` is indexed directly with the binding position, and the entry there
                    // must be a `TrashItem`.
                    val parent = trashAdapter.items[position] as TrashItem
                    val fragment = trashAdapter.fragment as RecentlyDeletedFragment
                    fragment.viewModel.handleEvent(TrashItemClicked(parent))
                }
            }

            11 -> {
                val view = type as View
                val fragment = sender as RecentlyDeletedFragment
                val contextThemeWrapper = ContextThemeWrapper(view.context, R.style.PopupMenu_Style)
                val popupMenu = PopupMenu(contextThemeWrapper, v)
                popupMenu.inflate(R.menu.menu_recently_deleted)
                popupMenu.setOnMenuItemClickListener(MenuClickListener(fragment, 3))
                popupMenu.show()
            }

            12 -> {
                val holder = type as FactorViewHolder
                // Reuses `ReportSyncAdapter` but expects its `listener` to be a `FactorsFragment`,
                // and requests deletion of the factor at that position.
                val adapter = sender as ReportSyncAdapter
                val position = holder.bindingAdapterPosition
                if (position != -1) {
                    val factor = adapter.getItem(position) as FactorItem
                    val fragment = adapter.listener as FactorsFragment
                    fragment.viewModel.onEvent(OnDeleteFactorClicked(factor))
                }
            }

            else -> {
                // Any code outside 0 to 12 lands here, so an unknown code is treated as a
                // `SoundViewHolder` and `TorreFenAdapter` pair.
                val holder = type as SoundViewHolder
                val adapter = sender as TorreFenAdapter
                val position = holder.absoluteAdapterPosition
                if (position != -1) {
                    val item = adapter.getItem(position) as Sound
                    val fragment: TorreFenFragment = adapter.listener
                    // Acts as a toggle: a selected sound is deselected and an unselected one is
                    // selected, based on the flag at click time.
                    if (item.isSelected) {
                        fragment.viewModel.onAction(OnSoundDeselected(item))
                    } else {
                        fragment.viewModel.onAction(OnSoundSelected(item))
                    }
                }
            }
        }
    }
}
