/*
 * Robolectric tests that drive the real MainActivity to Home as a returning user, then open
 * History or Recently deleted from the drawer. Reports and recordings are written straight to the
 * repository beforehand. Each test then reads both the on-screen rows and the database.
 * Main-thread work is queued until the looper is idled, so every wait goes through waitUntil,
 * which idles the looper on each try. The cases cover month grouping, statistics and the storage
 * bar; moving a report to the trash; restoring it; and emptying the trash together with its audio
 * files.
 */
package com.briletix.sleepcenter.history

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.maintenance.StartDestination
import app.media.AppUtils
import app.sleep.entity.Recording
import app.sleep.entity.Report
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.main.MainActivity
import com.briletix.sleepcenter.recentlyDeleted.RecentlyDeletedFragment
import java.io.File
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowStatFs

/** History and Recently deleted, opened from the drawer with reports in the database. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * Getters, so each access goes through the locator at call time.
     */
    private val holder get() = ServiceLocator.databaseHolder()
    private val reports get() = holder.reportRepository

    /**
     * Each of up to 250 tries first runs the queued main-looper work and then checks, sleeping 20
     * ms between tries, about 5 s in all. Without the idle, UI updates posted from background work
     * would never run.
     */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /** Launches the app for a returning user, walks the start steps to Home (permissions denied) and opens [itemId] from the drawer. */
    private fun launchAndOpen(itemId: Int): MainActivity {
        // A start counter of 1 marks a returning user; the wait ensures the preference flow has
        // seen it before the activity reads it.
        runBlocking { holder.prefsRepository.updatePreference(AppUtils.startCounterKey, 1) }
        assertTrue(waitUntil { holder.prefsRepository.startCounter.value == 1 })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { activity.viewModel.appLifecycleState.current.value == StartDestination.CHECK_PERMISSIONS })
        // Answers the runtime permission request by returning a denial for every requested name.
        // The extras use the names that the platform's multiple-permissions result contract reads.
        val request = shadowOf(activity).lastRequestedPermission
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
        assertTrue(waitUntil { activity.viewModel.appLifecycleState.current.value == StartDestination.READY })

        // The drawer is opened and closed without animation, so the item's navigation happens in
        // one looper pass.
        activity.binding.drawer.openDrawer(GravityCompat.START, false)
        activity.binding.navigationView.menu.performIdentifierAction(itemId, 0)
        activity.binding.drawer.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The fragment that the nav host currently shows; the double-bang fails the test if none is
     * shown.
     */
    private fun MainActivity.shownFragment() =
        supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * With the default null trashedAt, the report is listed in History; a date puts it in the
     * trash instead.
     */
    private fun saveReport(start: LocalDateTime, trashedAt: LocalDateTime? = null): Long = runBlocking {
        reports.saveReport(Report(start, start.plusHours(8), 0L, 0L, null, null, null, null, trashedAt, 0b111111000))
    }

    /** A recording of the report with an audio file of [bytes] bytes. */
    private fun saveRecording(reportId: Long, start: LocalDateTime, bytes: Int, favorite: Boolean = false): File = runBlocking {
        // The report id and start minute in the name keep files from different calls apart. The
        // byte count sets the file size that the storage bars add up, for example 2048 bytes shows
        // as 2 KB.
        val file = File(ServiceLocator.rootPath(), "clip-$reportId-${start.minute}.m4a").apply { writeBytes(ByteArray(bytes)) }
        reports.updateRecording(Recording(start, start.plusMinutes(1), file.path, "Noise", favorite, listOf(0.5f), 0.5f, reportId, false, null, 0))
        file
    }

    /**
     * Only attached children, that is, the rows the RecyclerView has currently laid out.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /**
     * Rows without a view of that id, such as month headers when asking for report days, are
     * skipped rather than counted as empty.
     */
    private fun RecyclerView.texts(id: Int): List<String> = rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    private fun latestAlert(): AlertDialog {
        // Waits until the newest dialog is an AlertDialog that is actually showing, since the
        // confirmation is posted asynchronously.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun historyListsTheReportsUnderTheirMonthsWithTheStorageBar() {
        val nov20 = LocalDateTime.of(2026, 11, 20, 22, 0)
        val a = saveReport(nov20)
        saveReport(LocalDateTime.of(2026, 11, 3, 23, 0))
        saveReport(LocalDateTime.of(2026, 10, 10, 22, 30))
        // Trashed now, so it must not appear in History even though it is the newest night.
        saveReport(LocalDateTime.of(2026, 11, 25, 22, 0), trashedAt = LocalDateTime.now())
        saveRecording(a, nov20.plusHours(2), 2048)
        // 1,000,000 free 4096-byte blocks on the data partition.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_000_000, 1_000_000)

        val activity = launchAndOpen(R.id.nav_news)
        val history = activity.shownFragment() as HistoryFragment
        val binding = history.binding!!
        // Newest month first; the trashed report is left out; the newest month starts expanded.
        assertTrue(waitUntil { history.selectedItems.keys.toList() == listOf(YearMonth.of(2026, 11), YearMonth.of(2026, 10)) })
        assertTrue(waitUntil { binding.recyclerView.texts(R.id.title) == listOf("November 2026", "October 2026") })
        val days = DateTimeFormatter.ofPattern("EEEE, d")
        // Both November nights are listed, newest first; October's night is absent because its
        // month starts collapsed.
        assertEquals(listOf(nov20.format(days), LocalDateTime.of(2026, 11, 3, 0, 0).format(days)), binding.recyclerView.texts(R.id.reportDay))
        // Row 0 is the November header, so row 1 is the Nov 20 report, which has the single saved
        // recording.
        assertEquals("1", binding.recyclerView.rows()[1].findViewById<TextView>(R.id.reportRecordings).text.toString())
        assertEquals(View.GONE, binding.emptyView.visibility)
        // Below the months, the statistics of the listed reports.
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        binding.recyclerView.layout(0, 0, 1080, 4000)
        assertEquals(
            listOf(R.string.statistic_reports, R.string.statistic_average_duration, R.string.statistic_shortest).map { activity.getString(it) },
            binding.recyclerView.texts(R.id.statisticTitle).take(3),
        )
        // The three listed reports each span eight hours, so the average duration is 8 h 0 min;
        // the trashed report is not counted.
        assertEquals(listOf("3", "8 h 0 min"), binding.recyclerView.texts(R.id.statisticValue).take(2))

        // Tapping a month header expands it.
        val october = history.selectedItems.getValue(YearMonth.of(2026, 10))
        // While collapsed, October's section holds only its header. Expanding adds its one report,
        // which brings the count to 2.
        assertEquals(1, october.itemCount)
        binding.recyclerView.rows().first { it.findViewById<TextView>(R.id.title)?.text?.toString() == "October 2026" }.performClick()
        assertTrue(waitUntil { october.itemCount == 2 })

        // The storage bar: the recordings of the listed reports, and the free space of the data partition.
        assertTrue(waitUntil { binding.storageInfoView.currentSizeView.text.toString() == "2 KB" })
        // 1,000,000 available blocks × 4096 bytes = 4,096,000,000 bytes, which is about 3.81 GiB
        // and shows as 3.8 GB.
        assertEquals("3.8 GB", binding.storageInfoView.availableSizeView.text.toString())
        assertEquals(activity.getString(R.string.storage), binding.storageInfoView.storageTitle)
    }

    @Test
    fun selectedReportIsMovedToTheTrashAfterConfirmation() {
        val kept = saveReport(LocalDateTime.of(2026, 12, 1, 22, 0))
        val trashed = saveReport(LocalDateTime.of(2026, 12, 10, 22, 0))
        val activity = launchAndOpen(R.id.nav_news)
        val history = activity.shownFragment() as HistoryFragment
        val list = history.binding!!.recyclerView
        // Two report rows, both under the December header.
        assertTrue(waitUntil { list.texts(R.id.reportDay).size == 2 })

        // Long-press the newest report (first under its month) to select it, then delete.
        list.rows()[1].performLongClick()
        // The long press starts selection mode, which exposes the delete button in the action
        // mode's custom view.
        assertTrue(waitUntil { history.actionMode != null })
        history.actionMode!!.customView.findViewById<View>(R.id.history_delete_button).performClick()
        val confirm = latestAlert()
        assertEquals(activity.getString(R.string.history_delete_reports_message), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(waitUntil { runBlocking { reports.getReport(trashed) }!!.trashedAt != null })
        // Only the selected report changes; the other keeps a null trashedAt.
        assertNull(runBlocking { reports.getReport(kept) }!!.trashedAt)
        // The trashed report leaves the History list once the flow re-emits.
        assertTrue(waitUntil { list.texts(R.id.reportDay).size == 1 })
    }

    /**
     * Waits for the single trashed row and taps it to select it. It then opens the selection popup
     * and calls the popup's click listener with the item, as a tap on that item would.
     */
    private fun RecentlyDeletedFragment.chooseFromSelectionMenu(itemId: Int) {
        val list = recentlyDeletedBinding!!.recyclerView
        assertTrue(waitUntil { list.childCount == 1 })
        list.getChildAt(0).performClick()
        assertTrue(waitUntil { actionMode != null })
        actionMode!!.customView.findViewById<View>(R.id.recently_deleted_menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(itemId))
    }

    @Test
    fun restoringATrashedReportTakesItOutOfTheTrash() {
        // Trashed two days ago, well inside the period before the startup purge would remove it.
        val id = saveReport(LocalDateTime.of(2026, 12, 5, 22, 0), trashedAt = LocalDateTime.now().minusDays(2))
        // This drawer item opens the RecentlyDeletedFragment.
        val activity = launchAndOpen(R.id.nav_about)
        val trash = activity.shownFragment() as RecentlyDeletedFragment

        trash.chooseFromSelectionMenu(R.id.recently_deleted_menu_restore)
        // Restoring clears trashedAt, and the row then leaves the trash list.
        assertTrue(waitUntil { runBlocking { reports.getReport(id) }!!.trashedAt == null })
        assertTrue(waitUntil { trash.recentlyDeletedBinding!!.recyclerView.childCount == 0 })
    }

    @Test
    fun deleteAllRemovesTrashedReportsTheirRecordingsAndFiles() {
        val start = LocalDateTime.of(2026, 12, 5, 22, 0)
        val id = saveReport(start, trashedAt = LocalDateTime.now().minusDays(2))
        val clip = saveRecording(id, start.plusHours(1), 1024)
        val listed = saveReport(LocalDateTime.of(2026, 12, 6, 22, 0))
        // A listed report with its own 1 KB clip, which emptying the trash must leave untouched.
        val listedClip = saveRecording(listed, start.plusDays(1).plusHours(1), 1024)
        val activity = launchAndOpen(R.id.nav_about)
        val trash = activity.shownFragment() as RecentlyDeletedFragment
        // The trash size counts the trashed report's recording.
        assertTrue(waitUntil { trash.recentlyDeletedBinding!!.storageInfoView.currentSizeView.text.toString() == "1 KB" })

        trash.chooseFromSelectionMenu(R.id.recently_deleted_menu_delete_all)
        val confirm = latestAlert()
        assertEquals(activity.getString(R.string.recently_deleted_empty_message), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(waitUntil { runBlocking { reports.getReport(id) } == null })
        // The trashed report's audio file is deleted from disk along with its database rows.
        assertTrue(waitUntil { !clip.exists() })
        val left = runBlocking { reports.getReports().first() }
        // The listed report remains, still with its one recording.
        assertEquals(listOf(listed to 1), left.map { it.report.id to it.numRecordings })
        assertTrue(listedClip.exists())
        assertNotNull(runBlocking { reports.getReport(listed) })
        assertTrue(waitUntil { trash.recentlyDeletedBinding!!.recyclerView.childCount == 0 })
    }
}
