/*
 * Starts MainActivity with Robolectric and checks that picking a drawer item does not navigate at
 * once. The choice is held in pendingState, and the navigation happens only once the drawer has
 * closed, after which the toolbar shows the item's title.
 */
package com.briletix.sleepcenter.main

import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.navigation.findNavController
import com.briletix.sleepcenter.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity as the launcher starts it: toolbar, drawer and the screen each drawer item opens. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun drawerItemOpensItsScreenWhenTheDrawerHasClosed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the NavHost settle on its start destination before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val navController = activity.findNavController(R.id.nav_host)
        assertEquals(R.id.nav_home, navController.currentDestination?.id)

        activity.binding.drawer.openDrawer(GravityCompat.START, false)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_help_and_feedback, 0)
        // The item is only recorded while the drawer is open; navigation waits for the close.
        assertEquals(R.id.nav_help_and_feedback, activity.pendingState)
        // The close animation ends the way closing without animation does.
        activity.binding.drawer.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()

        // Closing without animation and idling the looper carries out the pending navigation.
        assertEquals(R.id.nav_help_and_feedback, navController.currentDestination?.id)
        // The toolbar's large text view shows the chosen item's menu title.
        assertEquals(activity.getString(R.string.menu_help_and_feedback), activity.binding.toolbar.findViewById<TextView>(R.id.toolbar_big_textview).text.toString())
    }
}
