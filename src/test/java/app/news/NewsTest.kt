/*
 * Drives the News screen end to end inside Robolectric, feeding news items through the Remote
 * Config "news" value and reading the result from the activity's badge and the screen's WebView.
 * Each test builds its JSON with item, starts MainActivity, runs the start chain's NEWS step and
 * then polls with waitUntil, because the refresh and the read-news store update after the calls
 * return. The first test covers filtering by platform, showing items on the page and clearing the
 * badge once items are read. The second checks how the unread count is derived.
 */
package app.news

import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import app.main.home.MainViewModel
import app.main.home.ViewState
import app.maintenance.StartDestination
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.main.MainActivity
import com.briletix.sleepcenter.news.NewsFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** News from Remote Config key "news" on the News screen, and the unread count on the badge. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper before each check so
     * that posted work runs; the last check's result is returned, so a caller's assertTrue fails
     * on timeout.
     */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    /**
     * One news entry as JSON with a single platform in "os" and only an English localization; the
     * platform decides whether the item counts on Android.
     */
    private fun item(id: String, os: String, title: String) =
        """{"id":"$id","os":["$os"],"apps":["com.briletix.sleepcenter"],"date":"2026-12-01",
            "localizations":{"en":{"title":"$title","message":"Rain and waves"}}}"""

    /**
     * The drawer is opened without animation before the menu action is performed, as a tap would
     * do it; idling at the end lets the navigation finish before the caller looks for the new
     * fragment.
     */
    private fun MainActivity.openFromDrawer(id: Int) {
        binding.drawer.openDrawer(GravityCompat.START, false)
        binding.navigationView.menu.performIdentifierAction(id, 0)
        binding.drawer.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Casts the badge state to ViewState, so it fails if the state holds anything else.
     */
    private val MainActivity.badgeCount get() = (viewModel.badgeState.value as ViewState).newsBadgeValue

    @Test
    fun newsShowOnTheNewsScreenAndReadingThemClearsTheBadge() {
        // Two items are served, one for Android and one for iOS; only the Android one may count or
        // show.
        FirebaseRemoteConfig.getInstance().putValue("news", "[" + item("n1", "android", "New sleep sounds") + "," + item("n2", "ios", "Only for iOS") + "]")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start chain's NEWS step refreshes the news and counts the unread ones.
        activity.viewModel.applicationStateHandler.navigateTo(StartDestination.NEWS)
        // The count is 1 and not 2 because the iOS item is filtered out.
        assertTrue(waitUntil { activity.badgeCount == 1 })
        assertEquals("1", activity.newsBadgeInMenu.text.toString())

        activity.openFromDrawer(R.id.nav_view_logs)
        val news = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment as NewsFragment
        val webView = news.binding.webView
        val page = shadowOf(webView)
        assertEquals("file:///android_asset/news.html", page.lastLoadedUrl)
        // The page has loaded; its scripts are not run here, so the first script's result is handed back by hand.
        page.webViewClient.onPageFinished(webView, page.lastLoadedUrl)
        page.lastEvaluatedJavascriptCallback.onReceiveValue(null)
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.contains("New sleep sounds"))
        // The stored date appears on the page rewritten day first with dots, not as stored.
        assertTrue(page.lastEvaluatedJavascript.contains("01.12.2026"))
        assertFalse(page.lastEvaluatedJavascript.contains("Only for iOS"))

        // Showing the item records its id in the read set, which may happen after the page
        // callback, so the test polls.
        assertTrue(waitUntil { "n1" in ServiceLocator.databaseHolder().newsRefresher.readNews.value })
        activity.openFromDrawer(R.id.nav_home)
        // Back on Home the count drops to 0 and the menu badge is hidden with INVISIBLE, which
        // keeps its space in the layout.
        assertTrue(waitUntil { activity.badgeCount == 0 })
        assertEquals(View.INVISIBLE, activity.newsBadgeInMenu.visibility)
    }

    @Test
    fun badgeCountsServedItemsNotReadNotTheSizeOfTheReadSet() {
        val holder = ServiceLocator.databaseHolder()
        // n0 was read when it was served; it no longer is.
        runBlocking { holder.prefsRepository.addNews("n0") }
        assertTrue(waitUntil { "n0" in holder.newsRefresher.readNews.value })
        FirebaseRemoteConfig.getInstance().putValue("news", "[" + item("n1", "android", "New sleep sounds") + "]")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewModel.applicationStateHandler.navigateTo(StartDestination.NEWS)
        assertTrue(waitUntil { holder.newsRefresher.newsItems.value.isNotEmpty() })
        // Recomputed by hand after the served items have loaded, so the count sees both the items
        // and the read set.
        MainViewModel.updateNewsBadge(activity.viewModel)
        assertEquals(1, activity.badgeCount)
    }
}
