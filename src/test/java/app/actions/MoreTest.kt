package app.actions

import android.content.Intent
import androidx.core.content.FileProvider
import android.os.Looper
import android.widget.Button
import androidx.core.view.GravityCompat
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.main.MainActivity
import com.briletix.sleepcenter.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More screen as the drawer opens it: each button starts its intent. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {
    // FileProvider keeps each authority's roots in a static cache, which would still hold the
    // files folder of an earlier test in this JVM (each Robolectric test has its own data folder).
    @Before
    fun forgetEarlierTestsFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun describe(intent: Intent): String =
        if (intent.action == Intent.ACTION_CHOOSER) "chooser > " + describe(intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!)
        else listOfNotNull(intent.action, intent.dataString, intent.type).joinToString(" ")

    @Test
    fun eachButtonStartsItsIntent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.drawer.openDrawer(GravityCompat.START, false)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_help_and_feedback, 0)
        activity.binding.drawer.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        val more = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment as MoreFragment

        // FAQ (faqButton) is left out: FaqFragment is not in the build yet.
        val expected = linkedMapOf(
            R.id.facebookButton to "android.intent.action.VIEW https://facebook.com/samplestudio",
            R.id.tellFriendButton to "chooser > android.intent.action.SEND text/plain",
            R.id.feedbackButton to "chooser > android.intent.action.SEND application/zip",
            // No store app is installed here, so more apps and rating open the store's web pages.
            R.id.moreAppsButton to "android.intent.action.VIEW https://play.google.com/store/apps/developer?id=Sample+Studio",
            R.id.rateButton to "android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.briletix.sleepcenter",
        )
        val started = LinkedHashMap<Int, Intent>()
        for (button in expected.keys) {
            more.requireView().findViewById<Button>(button).performClick()
            var intent: Intent? = null
            // The feedback intent is built off the main thread (diagnostics and ZIP), so poll.
            repeat(100) {
                if (intent == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    intent = shadowOf(activity).nextStartedActivity ?: run { Thread.sleep(50); null }
                }
            }
            assertNotNull("no intent from ${activity.resources.getResourceEntryName(button)}", intent)
            started[button] = intent!!
        }
        assertEquals(expected, started.mapValues { describe(it.value) })
        val share = started.getValue(R.id.tellFriendButton).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=com.briletix.sleepcenter"))
    }
}
