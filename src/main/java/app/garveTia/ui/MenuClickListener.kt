/*
 * Handles taps on a selection-mode popup menu by casting the stored fragment according to kind and
 * sending the matching event to that fragment's view model. Only kinds 1 and 3 have cases. Any
 * other kind, and any item id that is not listed, returns false, so the tap is left unhandled.
 */
package app.garveTia.ui

import android.view.MenuItem
import android.widget.PopupMenu
import app.history.ui.SelectAllClick
import app.trash.RefreshEvent
import app.trash.RemoveItemEvent
import app.trash.TrashAction
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.history.HistoryFragment
import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment

/**
 * The overflow menus of the selection modes, chosen by kind: 0 favorites, 1 history (menu_history),
 * 2 report detail, 3 recently deleted (menu_recently_deleted).
 */
class MenuClickListener(private val fragment: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            1 -> {
                // The cast must match kind; SelectionMenuClick pairs kind 1 with a
                // HistoryFragment, and a mismatch throws ClassCastException.
                val viewModel = (fragment as HistoryFragment).viewModel
                when (item.itemId) {
                    R.id.history_menu_select_all -> viewModel.onEvent(SelectAllClick.INSTANCE)
                    else -> return false
                }
            }

            3 -> {
                val viewModel = (fragment as RecentlyDeletedFragment).viewModel
                when (item.itemId) {
                    // Each of the three menu ids maps to one event instance passed to handleEvent.
                    R.id.recently_deleted_menu_select_all -> viewModel.handleEvent(RemoveItemEvent.INSTANCE)
                    R.id.recently_deleted_menu_restore -> viewModel.handleEvent(TrashAction.INSTANCE)
                    R.id.recently_deleted_menu_delete_all -> viewModel.handleEvent(RefreshEvent.INSTANCE)
                    else -> return false
                }
            }

            else -> return false
        }
        // Reached only after an event was sent; true tells PopupMenu the click was consumed.
        return true
    }
}
