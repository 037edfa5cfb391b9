/*
 * Robolectric test that follows a user path from Home to a report's notes screen and checks that
 * edited notes reach the stored report. The report is saved with notes beforehand. The app is
 * started as a returning user whose permissions are denied, and History is opened from the drawer.
 * From there the report row, then the detail screen's action layout, lead to NotesFragment, whose
 * text field is compared with the stored notes. Each step waits through waitUntil, which idles the
 * main looper between checks.
 */
package com.briletix.sleepcenter.history.notes

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import app.maintenance.StartDestination
import app.media.AppUtils
import app.sleep.entity.Report
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.history.HistoryFragment
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment
import com.briletix.sleepcenter.main.MainActivity
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A report's notes, edited from its detail screen. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {
    private val holder get() = ServiceLocator.databaseHolder()

    /**
     * Up to 250 tries, each idling the main looper before checking and sleeping 20 ms after, about
     * 5 s in all.
     */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /**
     * Left nullable, so an is-check can simply fail while navigation has not yet settled, instead
     * of throwing.
     */
    private fun MainActivity.shownFragment() =
        supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun notesOfAReportAreShownAndSavedWhenTheFieldIsLeft() {
        val start = LocalDateTime.of(2026, 12, 1, 22, 0)
        val id = runBlocking {
            holder.reportRepository.saveReport(Report(start, start.plusHours(8), 0L, 0L, null, null, "Late coffee", null, null, 0b101111000))
        }
        // Precondition: the notes are stored before any UI is involved.
        assertEquals("Late coffee", runBlocking { holder.reportRepository.getReport(id) }!!.notes)

        // A returning user reaches Home (permissions denied) and opens History from the drawer.
        runBlocking { holder.prefsRepository.updatePreference(AppUtils.startCounterKey, 1) }
        assertTrue(waitUntil { holder.prefsRepository.startCounter.value == 1 })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { activity.viewModel.appLifecycleState.current.value == StartDestination.CHECK_PERMISSIONS })
        // Every requested permission is answered as denied, using the extras that the platform's
        // multiple-permissions result contract reads.
        val request = shadowOf(activity).lastRequestedPermission
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
        assertTrue(waitUntil { activity.viewModel.appLifecycleState.current.value == StartDestination.READY })
        activity.binding.drawer.openDrawer(GravityCompat.START, false)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_news, 0)
        activity.binding.drawer.closeDrawer(GravityCompat.START, false)
        assertTrue(waitUntil { activity.shownFragment() is HistoryFragment })

        // The report row opens the report, whose notes entry opens the notes screen.
        val list = (activity.shownFragment() as HistoryFragment).binding!!.recyclerView
        // A lambda, so each call re-reads the current rows; singleOrNull yields a row only once
        // exactly one row with a report day is bound.
        val reportRow = { (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { it.findViewById<View>(R.id.reportDay) != null } }
        assertTrue(waitUntil { reportRow() != null })
        reportRow()!!.performClick()
        // Waits for the detail fragment and its view model, so its binding is ready before the
        // click.
        assertTrue(waitUntil { (activity.shownFragment() as? ReportDetailFragment)?.viewModel != null })
        (activity.shownFragment() as ReportDetailFragment).binding.actionLayout.performClick()
        assertTrue(waitUntil { activity.shownFragment() is NotesFragment })
        val field = (activity.shownFragment() as NotesFragment).binding!!.editText
        // The field is filled asynchronously from the stored report.
        assertTrue(waitUntil { field.text.toString() == "Late coffee" })

        // Typing and leaving the field keeps the text on the report.
        field.requestFocus()
        field.setText("Late coffee, loud street")
        field.clearFocus()
        assertTrue(waitUntil { runBlocking { holder.reportRepository.getReport(id) }!!.notes == "Late coffee, loud street" })
    }
}
