package com.briletix.sleepcenter.more

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.navigation.findNavController
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The FAQ screen as More's FAQ button opens it. */
@RunWith(RobolectricTestRunner::class)
class FaqTest {
    // FileProvider keeps each authority's roots in a static cache, which would still hold the
    // files folder of an earlier test in this JVM (each Robolectric test has its own data folder).
    @Before
    fun forgetEarlierTestsFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Idles the main looper until [condition] holds, for at most about 5 s. */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    @Test
    fun faqLoadsItsPageAndTheContactLinkStartsTheFeedbackIntent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.drawer.openDrawer(GravityCompat.START, false)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_help_and_feedback, 0)
        activity.binding.drawer.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<Button>(R.id.faqButton).performClick()
        assertTrue(waitUntil { activity.findNavController(R.id.nav_host).currentDestination?.id == R.id.faqFragment })
        val faq = host.childFragmentManager.primaryNavigationFragment as FaqFragment

        val webView = faq.binding.webView
        assertEquals("file:///android_asset/faq.html", shadowOf(webView).lastLoadedUrl)
        // The progress dialog shows until the page has finished.
        assertTrue(faq.progressHUD.isShowing)
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, "file:///android_asset/faq.html")
        assertTrue(waitUntil { !faq.progressHUD.isShowing })
        assertNull(shadowOf(activity).nextStartedActivity)

        // The page's contact link.
        client.onLoadResource(webView, "https://vendor.example/contact.php")
        var intent: Intent? = null
        // The feedback intent is built off the main thread (diagnostics and ZIP), so poll.
        assertTrue(waitUntil { intent = shadowOf(activity).nextStartedActivity; intent != null })
        assertEquals(Intent.ACTION_CHOOSER, intent!!.action)
        val send = intent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/zip", send.type)
        assertFalse(faq.progressHUD.isShowing)
    }
}
