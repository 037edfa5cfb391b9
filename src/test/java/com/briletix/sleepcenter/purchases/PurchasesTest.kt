package com.briletix.sleepcenter.purchases

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.billing.BillingManager
import app.billing.NoOpActionX
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The purchases screen as the drawer opens it, with the real Play Billing client. No store answers
 * under Robolectric, so the app must stay unpaid whatever is tapped.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    private val holder get() = ServiceLocator.databaseHolder()

    /** Idles the main looper until [condition] holds, for at most about 5 s. */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    private fun openPurchases(): Pair<MainActivity, PurchasesFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.drawer.openDrawer(GravityCompat.START, false)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_install_state, 0)
        activity.binding.drawer.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment
        return activity to fragment as PurchasesFragment
    }

    @Test
    fun withoutAStoreTheFiveOptionsShowNoPricesAndBuyTapsLeaveTheFullVersionLocked() {
        val (activity, fragment) = openPurchases()
        val binding = fragment.binding!!
        val buyButtons = listOf(binding.firstButton, binding.secondButton, binding.thirdButton, binding.fourthButton)
        assertEquals(
            listOf(R.string.purchases_monthly, R.string.purchases_yearly, R.string.purchases_lifetime, R.string.purchases_sleepy_sounds, R.string.purchases_instructions)
                .map { activity.getString(it) },
            (buyButtons + binding.fifthButton).map { it.text.toString() },
        )
        // No product details arrive: the store-unavailable notice replaces the prices.
        assertTrue(waitUntil { binding.noPurchasesView.visibility == View.VISIBLE })
        assertEquals(View.GONE, binding.subscriptionsContainer.visibility)

        buyButtons.forEach { it.performClick() }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(holder.purchasesRepository.isReady.value)
        assertFalse(runBlocking { holder.purchasesRepository.isPremium.first() })
        assertFalse(runBlocking { holder.purchasesRepository.torreFenFlow.first() })
        assertTrue(buyButtons.all { it.isEnabled && it.visibility == View.VISIBLE })
        assertTrue(listOf(binding.ivMonthTick, binding.ivYearTick, binding.ivLifetimeTick, binding.ivTorreFenTick).all { it.visibility == View.GONE })
        assertNull(shadowOf(activity).nextStartedActivity)
        // The owned-lifetime notice is for subscribers only.
        assertFalse(ShadowDialog.getShownDialogs().any { it is AlertDialog })
    }

    @Test
    fun fifthButtonShowsTheSleepySoundsInstructionsSheet() {
        val (activity, fragment) = openPurchases()
        fragment.binding!!.fifthButton.performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing })
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.purchases_instructions_explanation), sheet.findViewById<TextView>(R.id.markerExplanation).text.toString())
        assertEquals(
            "file:///android_asset/instructions/sc_instructions.html#extension_torrefen",
            shadowOf(sheet.findViewById<WebView>(R.id.webView)).lastLoadedUrl,
        )
    }

    // The notice's button that opens the Play subscriptions page. The notice itself shows only
    // to a subscriber, which this unpaid app is not, so the test sends it as the buy flow would.
    @Test
    fun lifetimeNoticeManageButtonOpensThePlaySubscriptionsPage() {
        val (activity, fragment) = openPurchases()
        runBlocking { fragment.viewModel.eventChannel.send(NoOpActionX.INSTANCE) }
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing })
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.purchases_manage_subscriptions), notice.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var started: Intent? = null
        assertTrue(waitUntil { started = shadowOf(activity).nextStartedActivity; started != null })
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        // Unpaid: no subscription to name, so the sku is empty.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=&package=com.briletix.sleepcenter", started!!.dataString)
        assertFalse(notice.isShowing)
    }

    @Test
    fun billingConnectionIsRetriedWithDoublingDelays() {
        // As on a device: unbinding does not report a lost connection (Robolectric's default does).
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        openPurchases()
        val billing = holder.purchasesRepository.dataSource
        // The first setup has failed (no Play Store), so a reconnect is due.
        assertTrue(billing.retryDelayMs > 1000L)
        // Each failed reconnect attempt, seen through the next delay it sets, with the time until the reconnect it posted
        // has run. The failure reaches the main thread at a time that depends on the billing library's own thread, so the
        // wait is measured from there rather than between attempts, and on the billing handler's own message, as other
        // tasks may be due on the main looper before it.
        val attempts = mutableListOf<Pair<Long, Long>>()
        var last = billing.retryDelayMs
        val looper = shadowOf(Looper.getMainLooper())
        while (attempts.size < 3 && SystemClock.uptimeMillis() < 60_000) {
            looper.idleFor(Duration.ofMillis(10))
            if (billing.retryDelayMs != last) {
                last = billing.retryDelayMs
                val posted = SystemClock.uptimeMillis()
                while (BillingManager.handler.hasMessages(0) && billing.retryDelayMs == last) looper.idleFor(Duration.ofMillis(10))
                attempts.add(last to SystemClock.uptimeMillis() - posted)
            }
        }
        assertEquals(3, attempts.size)
        // One reconnect per failed attempt, each after twice the wait of the one before.
        assertEquals(listOf(2L, 2L), attempts.zipWithNext { a, b -> b.first / a.first })
        attempts.forEach { (delay, waited) -> assertTrue("$waited ms waited of ${delay / 2}", waited in delay / 2 - 10..delay / 2 + 10) }
        assertFalse(billing.billingClient.isReady)
        assertFalse(holder.purchasesRepository.isReady.value)
    }
}
