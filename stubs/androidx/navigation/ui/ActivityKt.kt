// Stand-in for androidx.navigation:navigation-ui (not served): AppCompatActivity.setupActionBarWithNavController.
@file:JvmName("ActivityKt")

package androidx.navigation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * On every destination change the action bar title becomes the destination's label ({arg}
 * placeholders filled from the arguments), and the home button shows the drawer icon on top-level
 * destinations with a drawer, no icon on top-level destinations without one, and the up arrow
 * everywhere else.
 */
fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration,
) {
    navController.addOnDestinationChangedListener(ActionBarDestinationListener(this, configuration))
}

private class ActionBarDestinationListener(
    private val activity: AppCompatActivity,
    private val configuration: AppBarConfiguration,
) : NavController.OnDestinationChangedListener {

    private var arrowDrawable: DrawerArrowDrawable? = null

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        if (destination is FloatingWindow) return
        val actionBar = activity.supportActionBar ?: return
        val label = destination.label
        if (label != null) {
            actionBar.title = Regex("\\{(.+?)\\}").replace(label) { match ->
                val argName = match.groupValues[1]
                if (arguments != null && arguments.containsKey(argName)) {
                    arguments.get(argName).toString()
                } else {
                    throw IllegalArgumentException(
                        "Could not find \"$argName\" in $arguments to fill label \"$label\""
                    )
                }
            }
        }
        val isTopLevel = configuration.isTopLevelDestination(destination)
        if (configuration.openableLayout == null && isTopLevel) {
            actionBar.setDisplayHomeAsUpEnabled(false)
            activity.drawerToggleDelegate?.setActionBarUpIndicator(null, 0)
        } else {
            val showAsDrawerIndicator = configuration.openableLayout != null && isTopLevel
            val drawable = arrowDrawable ?: DrawerArrowDrawable(actionBar.themedContext).also {
                arrowDrawable = it
            }
            actionBar.setDisplayHomeAsUpEnabled(true)
            activity.drawerToggleDelegate?.setActionBarUpIndicator(drawable, 0)
            drawable.progress = if (showAsDrawerIndicator) 0f else 1f
        }
    }
}
