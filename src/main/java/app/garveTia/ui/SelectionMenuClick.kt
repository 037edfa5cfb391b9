/*
 * Opens the overflow popup of a selection mode when its button is tapped. content picks the menu:
 * 3 inflates the history menu and routes taps to MenuClickListener kind 1. Any other value
 * inflates the recently deleted menu with kind 3. type supplies the context, and sender supplies
 * the fragment.
 */
package app.garveTia.ui

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.history.HistoryFragment
import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment

/**
 * The overflow button of the history (code 3) and recently deleted (code 11) selection modes:
 * ClickActionListener's cases 3 and 11.
 */
class SelectionMenuClick(private val type: Any, private val content: Int, private val sender: Any) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (content) {
            3 -> {
                val view = type as View
                val fragment = sender as HistoryFragment
                // Wrapping the view's context in PopupMenu_Style themes the popup without changing
                // the view's own theme.
                val contextThemeWrapper = ContextThemeWrapper(view.context, R.style.PopupMenu_Style)
                // The popup anchors to the tapped view v, not to type, so it opens beside the
                // button that was pressed.
                val popupMenu = PopupMenu(contextThemeWrapper, v)
                popupMenu.inflate(R.menu.menu_history)
                popupMenu.setOnMenuItemClickListener(MenuClickListener(fragment, 1))
                popupMenu.show()
            }

            else -> {
                // Any content other than 3 lands here, so sender must be a RecentlyDeletedFragment
                // or the cast on the next line throws ClassCastException.
                val view = type as View
                val fragment = sender as RecentlyDeletedFragment
                val contextThemeWrapper = ContextThemeWrapper(view.context, R.style.PopupMenu_Style)
                val popupMenu = PopupMenu(contextThemeWrapper, v)
                popupMenu.inflate(R.menu.menu_recently_deleted)
                popupMenu.setOnMenuItemClickListener(MenuClickListener(fragment, 3))
                popupMenu.show()
            }
        }
    }
}
