/*
 * Robolectric tests of a stored report's detail screen, reached as a user would reach it: Home as
 * a returning user with permissions denied, then History from the drawer, then the report row.
 * Before each test, storeReport saves one night and sets ShadowMediaPlayer to report a fixed
 * length for any clip, so the player can prepare. openReport performs the navigation and returns
 * the activity with the shown ReportDetailFragment. recordingRows, the menu helpers and
 * latestAlert then drive its views. Results are checked both on screen and in the repositories,
 * and every wait goes through waitUntil, which idles the main looper.
 */
package com.briletix.sleepcenter.history.reportDetail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.maintenance.StartDestination
import app.maintenance.WakeUpMood
import app.media.AppUtils
import app.settings.flow.RecordingSort
import app.sleep.entity.Factor
import app.sleep.entity.Recording
import app.sleep.entity.Report
import app.ui.event.getRecordings
import app.view.EditTextDialog
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.history.HistoryFragment
import com.briletix.sleepcenter.history.wakeUpMood.WakeUpMoodFragment
import com.briletix.sleepcenter.main.MainActivity
import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import popup.PromoDialog
import reportsync.FactorRepository

/** A stored report opened from History as a user does: its detail screen, playback and actions. */
@RunWith(RobolectricTestRunner::class)
class ReportDetailTest {
    private val holder get() = ServiceLocator.databaseHolder()
    /**
     * A fixed night start, so times and dates in the assertions are exact.
     */
    private val start = LocalDateTime.of(2026, 12, 1, 23, 0)
    /**
     * Set anew by storeReport before each test; the helpers tie recordings to it.
     */
    private var reportId = 0L

    @Before
    fun storeReport() {
        // Any clip the shadow player loads reports 60 s of audio, enough that playback is still
        // running when the play-state checks run.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        reportId = runBlocking {
            holder.reportRepository.saveReport(
                Report(0L, start, start.plusHours(7), 600_000L, 3_600_000L, emptyList<Any>(), WakeUpMood.GOOD, "slept well", listOf<UShort>(100u, 500u, 300u, 900u), 0L, null),
            )
        }
    }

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

    /** A one-minute recording [hours] after the report's start, with an audio file. */
    private fun saveRecording(hours: Long, name: String, locked: Boolean = false, peak: Float = 0.4f) = runBlocking {
        // The name doubles as the file name, so each clip in a test needs a distinct name.
        val file = File(ServiceLocator.rootPath(), "$name.m4a").apply { writeBytes(ByteArray(64)) }
        val at = start.plusHours(hours)
        // The peak is both the middle noise sample and the recording's stored peak, so the
        // loudness sort sees it.
        holder.reportRepository.updateRecording(Recording(0L, at, at.plusMinutes(1), file.path, name, false, listOf(0.1f, peak, 0.2f), peak, reportId, locked, null))
    }

    /**
     * The first emission of the recording flow for the report, read at the moment of the call.
     */
    private fun storedRecordings() = runBlocking { holder.recordingRepository.getRecordings(reportId).first() }

    private fun MainActivity.shownFragment() =
        supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Null when the controller has no current destination.
     */
    private fun MainActivity.destination() = findNavController(R.id.nav_host).currentDestination?.id

    /** Starts the app for a returning user (permissions denied) up to Home, opens History from the drawer and taps the report. */
    private fun openReport(): Pair<MainActivity, ReportDetailFragment> {
        // A start counter of 1 marks a returning user; the wait ensures the preference flow has
        // seen it first.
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
        val list = (activity.shownFragment() as HistoryFragment).binding!!.recyclerView
        // The report's row, under its month.
        fun reportRow() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.reportDay)?.text?.isNotEmpty() == true }
        // The first row with non-empty day text is the report's row, since month headers have no
        // day text.
        assertTrue(waitUntil { reportRow() != null })
        reportRow()!!.performClick()
        assertTrue(waitUntil { activity.destination() == R.id.reportDetailFragment })
        val fragment = activity.shownFragment() as ReportDetailFragment
        // A filled time range means the report has loaded into the detail screen.
        assertTrue(waitUntil { fragment.binding!!.timeRangeStat.value.text.isNotEmpty() })
        return activity to fragment
    }

    /** Shows the recordings tab and lays the list out so that every row is bound. */
    private fun ReportDetailFragment.recordingRows(count: Int): List<View> {
        // Switches to the recordings tab before measuring, since the list is read from that tab.
        binding!!.root.findViewById<RadioButton>(R.id.reportDetailTabRecordings).performClick()
        val list = binding!!.recordingList
        // Measuring and laying out inside the poll makes the list bind rows as soon as the data
        // arrives; without it, the child count stays 0.
        assertTrue(waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount == count
        })
        return (0 until count).map { list.getChildAt(it) }
    }

    /**
     * Opens the screen's popup menu and calls its click listener with the item, as a tap on that
     * item would.
     */
    private fun ReportDetailFragment.chooseFromScreenMenu(itemId: Int) {
        binding!!.menuButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    }

    private fun latestAlert(): AlertDialog {
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The title view of an AppCompat alert, which fails the test if it is absent.
     */
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /**
     * Opens the row's options popup and calls its listener with the chosen item.
     */
    private fun chooseFromRowMenu(row: View, itemId: Int) {
        row.findViewById<View>(R.id.recordingOptionsIcon).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(itemId))
    }

    @Test
    fun factorTickedFromTheReportIsStoredOnItAndNotForTheNextNight() {
        val factors = FactorRepository(holder.database)
        runBlocking {
            // Two factors, which appear in the selection list in the order of their third
            // constructor values, 0 then 1.
            factors.insertFactor(Factor("Coffee", false, 0, null))
            factors.insertFactor(Factor("Alcohol", false, 1, null))
        }
        val (activity, fragment) = openReport()
        // Before any factor is chosen, the events row shows the "none" text.
        assertEquals(activity.getString(R.string.report_value_none), fragment.binding!!.eventsStat.value.text.toString())

        fragment.binding!!.eventsStat.root.performClick()
        assertTrue(waitUntil { activity.destination() == R.id.factorsSelectionFragment })
        // The selection screen receives the report's id, so the choice is saved to that report.
        assertEquals(reportId, activity.shownFragment().requireArguments().getLong("reportId"))
        val root = activity.shownFragment().requireView()
        val list = root.findViewById<RecyclerView>(R.id.factors_selection_list)
        // Position 1 is Alcohol; waiting for its holder ensures that the list is bound.
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(1) != null })
        val alcohol = list.findViewHolderForAdapterPosition(1)!!.itemView as CheckBox
        assertEquals("Alcohol", alcohol.text.toString())
        alcohol.performClick()
        root.findViewById<View>(R.id.factors_selection_save).performClick()

        // Back on the report: the factor is stored with it, as the app reads reports, and its factors row shows it.
        assertTrue(waitUntil { activity.destination() == R.id.reportDetailFragment })
        // Reads the report as the app's report-with-events list holds it, so the check sees the
        // stored link and not just the screen.
        fun storedFactors() = holder.reportRepository.getReportsWithEvents().value.single { it.report.id == reportId }.factors.map { it.title }
        assertTrue(waitUntil { storedFactors() == listOf("Alcohol") })
        val report = activity.shownFragment() as ReportDetailFragment
        assertTrue(waitUntil { report.binding!!.eventsStat.value.text.toString() == "Alcohol" })
        // The next night's selection (the factors' isSelected, which Home's branch edits) is unchanged.
        val nextNight = runBlocking { factors.factorDao.observeAll().first() }
        // The factors' own isSelected flags stay false, so picking for a past report does not
        // change the next night's selection.
        assertEquals(listOf("Coffee" to false, "Alcohol" to false), nextNight.map { it.title to it.isSelected })
    }

    @Test
    fun reportShowsItsStatisticsAndTheNightsGraph() {
        saveRecording(1, "Clip 1")
        saveRecording(2, "Clip 2")
        val (_, fragment) = openReport()
        val b = fragment.binding!!

        // The night starts at 23:00 and lasts seven hours, so it ends at 06:00.
        assertEquals("23:00 - 06:00", b.timeRangeStat.value.text.toString())
        assertEquals("7 h 0 min", b.totalStat.value.text.toString())
        // The stored 3,600,000 ms is 1 h, and 1 h of the 7 h night is 14.29%, shown as 14.3%.
        assertEquals("1 h 0 min 0 s (14.3%)", b.activeStat.value.text.toString())
        assertTrue(waitUntil { b.recordingCountStat.value.text.toString() == "2" })
        assertEquals(fragment.getString(R.string.report_stat_recordings), b.recordingCountStat.label.text.toString())
        assertEquals(fragment.getString(R.string.report_stat_entries), b.entryCountStat.label.text.toString())
        // Two one-minute recordings add up to 2 min 0 s.
        assertEquals("2 min 0 s", b.recordedTotalStat.value.text.toString())
        // The stored 600,000 ms is 10 minutes, shown in hours and minutes.
        assertEquals("0 h 10 min", b.latencyStat.value.text.toString())
        assertEquals(fragment.getString(R.string.wake_up_mood_good), b.moodStat.value.text.toString())
        assertEquals("slept well", b.noteText.text.toString())
        // The graph spans the seven hours of the night, one bar a minute of its noise samples.
        assertSame(fragment.viewModel, b.graphView.dataSource)
        // 7 × 3600 = 25,200 s, so the x axis ends at the night's end.
        assertEquals(7 * 3600f, b.graphView.getAxisX().maximumValue)
        // The report's four noise samples, one a minute, lie at 0, 60, 120 and 180 s.
        assertEquals(listOf(0f, 60f, 120f, 180f), b.graphView.getGraphArea().xValues)
    }

    @Test
    fun playButtonPlaysAndPausesAndTappingTheGraphPlaysTheNearestClip() {
        saveRecording(1, "Clip 1")
        saveRecording(3, "Clip 2")
        val (_, fragment) = openReport()
        val model = fragment.viewModel
        val rows = fragment.recordingRows(2)

        // The first tap starts the first clip; a second tap on the same icon pauses it.
        rows[0].findViewById<View>(R.id.recordingPlayIcon).performClick()
        assertTrue(waitUntil { model.player.isPlaying() && model.currentIndex.value == 0 })
        rows[0].findViewById<View>(R.id.recordingPlayIcon).performClick()
        assertTrue(waitUntil { !model.player.isPlaying() })

        // A tap on the graph a little after 3 h goes to the clip recorded at 3 h.
        val graph = fragment.binding!!.graphView
        val area = graph.getGraphArea()
        // The graph places its bar area beside the axes and lays out a bar per noise sample, then the cursor.
        assertTrue(waitUntil { area.width > 0 && area.childCount == graph.getGraphArea().xValues.size + 1 })
        val axis = graph.getAxisX()
        // Converts 3 h 2 min, 10,920 s, to a pixel position along the bar area. For example, if
        // the axis ran 0 to 25,200 s, this would be about 0.43 of the width, nearer the 3 h clip
        // than the 1 h one.
        val x = (3 * 3600f + 120f - axis.minimumValue) / (axis.maximumValue - axis.minimumValue) * area.width
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN is enough for the graph to pick a clip and start playback.
        area.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, area.height / 2f, 0))
        assertTrue(waitUntil { model.player.isPlaying() && model.currentIndex.value == 1 })
    }

    @Test
    fun withAutoplayOnTheNextClipPlaysWhenOneFinishes() {
        saveRecording(1, "Clip 1")
        saveRecording(2, "Clip 2")
        val (_, fragment) = openReport()
        val model = fragment.viewModel
        val rows = fragment.recordingRows(2)
        fragment.chooseFromScreenMenu(R.id.menuAutoplay)
        // The autoplay item sets this stored setting to true; the wait ensures it has reached the
        // repository before playback starts.
        assertTrue(waitUntil { holder.settingsRepository.useAlarmFlow.value })

        // Clips of 2 s of audio, so that the first plays to its end soon.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2_000, 0) }
        rows[0].findViewById<View>(R.id.recordingPlayIcon).performClick()
        assertTrue(waitUntil { model.player.isPlaying() && model.currentIndex.value == 0 })
        // Advances the main looper's clock by 2.1 s, past the clip's end, so its completion runs
        // and autoplay starts the next clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        assertTrue(waitUntil { model.player.isPlaying() && model.currentIndex.value == 1 })
    }

    @Test
    fun sortingByLoudestPutsTheLoudestClipFirst() {
        saveRecording(1, "Quiet", peak = 0.2f)
        saveRecording(2, "Loud", peak = 0.9f)
        val (_, fragment) = openReport()
        val list = fragment.binding!!.recordingList
        // Re-lays out the rows on each call, then reads the names by adapter position so the
        // result follows the adapter's order.
        fun names() = fragment.recordingRows(2).let {
            (0 until 2).map { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.recordingName)?.text?.toString() }
        }
        // By default, the clips appear in recording order, the one at 1 h first.
        assertEquals(listOf("Quiet", "Loud"), names())

        fragment.chooseFromScreenMenu(R.id.menuSortLoudest)
        assertTrue(waitUntil { holder.settingsRepository.sortRecordingsState.value == RecordingSort.LOUDEST })
        // With the loudest sort, the clip with peak 0.9 comes before the one with 0.2.
        assertTrue(waitUntil { names() == listOf("Loud", "Quiet") })
    }

    @Test
    fun recordingIsRenamedAndAnotherDeletedAfterConfirmation() {
        saveRecording(1, "Clip 1")
        saveRecording(2, "Clip 2")
        val (activity, fragment) = openReport()
        val rows = fragment.recordingRows(2)

        chooseFromRowMenu(rows[0], R.id.menuRename)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is EditTextDialog })
        val rename = ShadowDialog.getLatestDialog() as EditTextDialog
        // The rename dialog opens with the clip's current name.
        assertEquals("Clip 1", rename.input.text.toString())
        rename.input.setText("Loud snore")
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sorted before comparing, so the check does not depend on list order.
        assertTrue(waitUntil { storedRecordings().map { it.name }.sorted() == listOf("Clip 2", "Loud snore") })

        // The row menu's delete item asks first, then moves the clip out of the report.
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // The popup from the last row-menu call is still the latest one, so its items can be read
        // here.
        assertEquals(activity.getString(R.string.delete), menu.findItem(R.id.menuFavorite).title.toString())
        chooseFromRowMenu(rows[1], R.id.menuFavorite)
        val confirm = latestAlert()
        assertEquals(activity.getString(R.string.dialog_delete_one_recording_title), confirm.title())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { storedRecordings().map { it.name } == listOf("Loud snore") })
        // The screen's list drops to the single remaining clip as well.
        assertTrue(waitUntil { fragment.adapter!!.itemCount == 1 })
    }

    @Test
    fun heartOfARowMarksTheClipFavoriteAndATapAgainUnmarksIt() {
        saveRecording(1, "Clip 1")
        val (_, fragment) = openReport()
        fun heart() = fragment.recordingRows(1)[0].findViewById<ImageView>(R.id.recordingFavoriteIcon)
        // The icon's tag holds the drawable resource id it shows, so the heart's state can be read
        // without comparing images.
        assertEquals(R.drawable.recording_favorite_off, heart().tag)

        heart().performClick()
        assertTrue(waitUntil { storedRecordings().single().isFavorite })
        // The heart shows the filled drawable once the stored favorite flag is set.
        assertTrue(waitUntil { heart().tag == R.drawable.recording_favorite_on })
        heart().performClick()
        assertTrue(waitUntil { !storedRecordings().single().isFavorite })
    }

    @Test
    fun deleteReportFromTheMenuTrashesItAndGoesBackToHistory() {
        val (activity, fragment) = openReport()

        fragment.chooseFromScreenMenu(R.id.menuDeleteReport)
        val confirm = latestAlert()
        assertEquals(activity.getString(R.string.dialog_delete_report_title), confirm.title())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(waitUntil { runBlocking { holder.reportRepository.getReport(reportId) }!!.trashedAt != null })
        // After trashing, the screen returns to History.
        assertTrue(waitUntil { activity.destination() == R.id.nav_news })
    }

    @Test
    fun nextReportItemShowsTheFollowingReport() {
        val older = start.minusDays(1)
        runBlocking {
            // A second report one night earlier, so a following report exists.
            holder.reportRepository.saveReport(Report(0L, older, older.plusHours(6), 0L, 0L, emptyList<Any>(), WakeUpMood.GOOD, "", listOf<UShort>(100u), 0L, null))
        }
        val (activity, fragment) = openReport()
        val date = activity.binding.toolbar.findViewById<TextView>(R.id.toolbar_big_textview)
        val format = DateTimeFormatter.ofPattern("EEE, MMM d")
        // The toolbar shows the open report's date, for example Tue, Dec 1 for this report.
        assertTrue(waitUntil { date.text.toString() == start.format(format) })

        fragment.toolbar.menu.performIdentifierAction(R.id.menuNextReport, 0)
        // After the next-report item, the toolbar shows the earlier night's date.
        assertTrue(waitUntil { date.text.toString() == older.format(format) })
    }

    @Test
    fun wakeUpMoodPickedFromTheReportIsStoredOnIt() {
        val (activity, fragment) = openReport()

        fragment.binding!!.moodStat.root.performClick()
        assertTrue(waitUntil { activity.destination() == R.id.wakeUpMoodFragment })
        val mood = (activity.shownFragment() as WakeUpMoodFragment).requireView()
        // The picker opens with the report's stored mood, GOOD, already checked.
        assertTrue(waitUntil { mood.findViewById<RadioButton>(R.id.wakeUpMoodGood).isChecked })

        mood.findViewById<RadioButton>(R.id.wakeUpMoodNormal).performClick()
        // A tap on another mood stores it right away, with no save button.
        assertTrue(waitUntil { runBlocking { holder.reportRepository.getReport(reportId) }!!.wakeUpMood == WakeUpMood.NORMAL })

        // Back on the report, its mood row shows the new mood.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { activity.destination() == R.id.reportDetailFragment })
        val report = activity.shownFragment() as ReportDetailFragment
        assertTrue(waitUntil { report.binding!!.moodStat.value.text.toString() == activity.getString(R.string.wake_up_mood_normal) })
    }

    @Test
    fun lockedRecordingStaysLockedInTheFreeVersionAndItsTapOffersTheFullVersion() {
        saveRecording(1, "Free clip")
        saveRecording(2, "Locked clip", locked = true)
        val (activity, fragment) = openReport()
        val rows = fragment.recordingRows(2)
        val unlock = rows.map { it.findViewById<View>(R.id.recordingUnlockButton) }
        // Only the locked clip shows an unlock button.
        assertEquals(listOf(View.GONE, View.VISIBLE), unlock.map { it.visibility })

        unlock[1].performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is PromoDialog && ShadowDialog.getLatestDialog().isShowing })
        val promo = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.promo_modal_1), promo.findViewById<TextView>(R.id.popup_message).text.toString())
        // Opening the promotion leaves the clip locked.
        assertTrue(storedRecordings().single { it.name == "Locked clip" }.isLocked)

        promo.findViewById<View>(R.id.popup_confirm_button).performClick()
        // Confirming the promotion navigates to the install-state destination.
        assertTrue(waitUntil { activity.destination() == R.id.nav_install_state })
    }
}
