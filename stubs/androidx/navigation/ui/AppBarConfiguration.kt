// Stand-in for androidx.navigation:navigation-ui (not served): AppBarConfiguration with the members the app calls.
package androidx.navigation.ui

import androidx.customview.widget.Openable
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/**
 * The top-level destinations show the drawer icon (when an [openableLayout] is given) instead of
 * the up arrow.
 */
class AppBarConfiguration(
    val topLevelDestinations: Set<Int>,
    val openableLayout: Openable? = null,
) {
    fun isTopLevelDestination(destination: NavDestination): Boolean =
        destination.hierarchy.any { it.id in topLevelDestinations }
}
