/*
 * Launches MainActivity under Robolectric against the shared ServiceLocator container and follows
 * the start sequence as a user meets it. The paths covered are the welcome popup and permission
 * request for a new user, the keep-or-delete dialog for an interrupted report, the news popup,
 * migration of an old report folder and the in-app update offer. Work runs in coroutines that post
 * back to the main thread, so each step is awaited with waitUntil rather than asserted at once.
 * The machine's position is read from viewModel.appLifecycleState.current, and permission answers
 * are fed back as activity results.
 */
package app.main.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import app.maintenance.StartDestination
import app.maintenance.WakeUpMood
import app.media.AppUtils
import app.sleep.entity.Report
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.main.MainActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.LocalDateTime
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.After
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
import popup.FeedbackDialog
import popup.PromoDialog
import popup.WakeUpMoodPopupBinding
import state.StateKeeper

/** The start sequence MainViewModel walks when MainActivity is launched, step by step as a user meets it. */
@RunWith(RobolectricTestRunner::class)
class StartupSequenceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks ServiceLocator for the container again.
     */
    private val holder get() = ServiceLocator.databaseHolder()
    /**
     * Results passed to answerPermissions follow this order: the first is for RECORD_AUDIO, the
     * second for POST_NOTIFICATIONS.
     */
    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
    private val denied = PackageManager.PERMISSION_DENIED

    /**
     * Removes the news items set by the news test, so later tests start without any.
     */
    @After
    fun clearNews() = FirebaseRemoteConfig.getInstance().putValue("news", "")

    /** Idles the main looper until [condition] holds, for at most about 5 s. */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        // Each round first runs pending main-looper tasks, so results posted back by coroutines
        // are seen before the condition is checked.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    private fun MainActivity.state() = viewModel.appLifecycleState.current.value

    /** Answers the pending permission request the way Android does, through the activity's result dispatch. */
    private fun MainActivity.answerPermissions(vararg results: Int) {
        // The names sent back are the ones the last request asked for.
        val request = shadowOf(this).lastRequestedPermission
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
        // The request was started for a result, so the answer is delivered to that intent with
        // RESULT_OK and the permission names and results as extras.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
    }

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** A returning user (one start counted): the sequence stops at the permission request; the user denies it. */
    private fun launchReturningUser(): MainActivity {
        // A start counter of 1 marks the user as returning, so no welcome popup is shown.
        runBlocking { holder.prefsRepository.updatePreference(AppUtils.startCounterKey, 1) }
        // The preference is written asynchronously; launching before startCounter shows it could
        // let the activity read the old value.
        assertTrue(waitUntil { holder.prefsRepository.startCounter.value == 1 })
        val activity = launch()
        assertTrue(waitUntil { activity.state() == StartDestination.CHECK_PERMISSIONS })
        assertEquals(200, shadowOf(activity).lastRequestedPermission.requestCode)
        // Both permissions are denied; the sequence then moves past CHECK_PERMISSIONS anyway.
        activity.answerPermissions(denied, denied)
        return activity
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog()

    @Test
    fun newUserGetsWelcomePopupAndPermissionRequestThenEveryStepOnceUpToHome() {
        // Every transition the state machine publishes, from before the activity starts it.
        val steps = CopyOnWriteArrayList<StartDestination>()
        @Suppress("UNCHECKED_CAST")
        val keeper = holder.applicationStateHandler.fourth as StateKeeper<StartDestination>
        // Unconfined with UNDISPATCHED runs the collector into collect at once, so it subscribes
        // before the activity starts. A MutableSharedFlow without replay drops emits that have no
        // subscriber.
        val recorder = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { keeper.collect { steps.add(it) } }

        val activity = launch()
        assertTrue(waitUntil { activity.state() == StartDestination.WELCOME && activity.welcomePopup.isShowing })
        // The first launch of a new user counts one start.
        assertEquals(1, holder.prefsRepository.startCounter.value)

        activity.welcomePopup.binding.permissionButton.performClick()
        // The request is made asynchronously after the click.
        assertTrue(waitUntil { shadowOf(activity).lastRequestedPermission != null })
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(200, request.requestCode)
        assertEquals(permissions.toList(), request.requestedPermissions.toList())

        // Audio denied and notifications granted; the grant logs the analytics event and shows the
        // popup's next layout.
        activity.answerPermissions(denied, PackageManager.PERMISSION_GRANTED)
        assertTrue(FirebaseAnalytics.getInstance(activity).events.contains("first_open_allowed_notification"))
        assertEquals(View.VISIBLE, activity.welcomePopup.binding.nextLayout.visibility)

        activity.welcomePopup.binding.nextButton.performClick()
        // The CHECK_PERMISSIONS step asks again for what is still missing.
        assertTrue(waitUntil { activity.state() == StartDestination.CHECK_PERMISSIONS && shadowOf(activity).lastRequestedPermission !== request })
        activity.answerPermissions(denied, denied)
        assertTrue(waitUntil { activity.state() == StartDestination.READY })
        assertFalse(activity.welcomePopup.isShowing)
        // The home-as-up bit must be set in the action bar's display options.
        assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        // The popup's end opens the sleep recording screen, under its title.
        assertEquals(R.id.sleepRecordingFragment, activity.findNavController(R.id.nav_host).currentDestination?.id)
        assertEquals(activity.getString(R.string.settings_sleep_recording), activity.findViewById<TextView>(R.id.toolbar_big_textview).text.toString())
        // Steps are emitted from separate coroutines, so the recorder may still be behind when
        // READY shows; this waits for the rest.
        assertTrue(waitUntil { steps.size >= 9 })
        recorder.cancel()
        // Each step once (their emits may arrive out of order, as each is sent from its own coroutine).
        assertEquals(StartDestination.values().drop(1), steps.sortedBy { it.ordinal })
    }

    @Test
    fun keepingAnInterruptedReportAsksTheWakeUpMoodAndStoresItOnTheReport() {
        val id = storeInterruptedReport()
        // The wake-up mood setting must be on for the mood popup to follow keeping the report.
        runBlocking { holder.settingsRepository.setUseWakeUpMood(true) }
        // Waits until useReminderState reports the write before launching.
        assertTrue(waitUntil { holder.settingsRepository.useReminderState.value })
        val activity = launchReturningUser()

        val dialog = keepOrDeleteDialog(activity)
        // The positive button keeps the report. That closes the dialog, opens the FeedbackDialog
        // that asks the mood, and resets lastStartTime to -1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { latestDialog() is FeedbackDialog && latestDialog().isShowing })
        assertFalse(dialog.isShowing)
        assertEquals(-1L, holder.prefsRepository.lastStartTime.value)

        ((latestDialog() as FeedbackDialog).binding as WakeUpMoodPopupBinding).goodButton.let { it as View }.performClick()
        assertTrue(waitUntil { activity.state() == StartDestination.READY })
        // The chosen mood must be stored on the report with that id.
        assertEquals(WakeUpMood.GOOD, runBlocking { holder.reportRepository.getReport(id) }!!.wakeUpMood)
    }

    @Test
    fun deletingAnInterruptedReportRemovesItAndStartupGoesOn() {
        val id = storeInterruptedReport()
        val activity = launchReturningUser()

        // The negative button deletes the report.
        keepOrDeleteDialog(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(waitUntil { activity.state() == StartDestination.READY })
        assertNull(runBlocking { holder.reportRepository.getReport(id) })
        assertEquals(-1L, holder.prefsRepository.lastStartTime.value)
    }

    /**
     * Stores a report that started 8 h ago and stopped 1 h ago. Putting its id in lastStartTime is
     * what brings up the keep-or-delete dialog on the next start.
     */
    private fun storeInterruptedReport(): Long = runBlocking {
        val now = LocalDateTime.now()
        val id = holder.reportRepository.saveReport(Report(now.minusHours(8), now.minusHours(1), 0L, 0L, emptyList<Any>(), WakeUpMood.UNKNOWN, "", ArrayList<Any>(), null, 0))
        holder.prefsRepository.setLastStartTime(id)
        // Waits for the id to show in lastStartTime before the activity is launched.
        assertTrue(waitUntil { holder.prefsRepository.lastStartTime.value == id })
        id
    }

    private fun keepOrDeleteDialog(activity: MainActivity): AlertDialog {
        // The message may hold more text between its fixed start and end, so only those two parts
        // are checked.
        assertTrue(waitUntil { latestDialog() is AlertDialog && latestDialog().isShowing })
        assertEquals(StartDestination.CHECK_AUTO_SAVE_REPORTS, activity.state())
        val dialog = latestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message.startsWith(activity.getString(R.string.keep_report_unfinished)))
        assertTrue(message.endsWith(activity.getString(R.string.keep_report_question)))
        assertEquals(activity.getString(R.string.keep_report_keep), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        return dialog
    }

    @Test
    fun startupNewsItemShowsInTheNewsPopupAndClosingItMarksItSeen() {
        // Two items: n1 has startup 1 and shows at start; n2 has startup 0 and only stays unread.
        FirebaseRemoteConfig.getInstance().putValue(
            "news",
            """[{"id":"n1","os":["android"],"apps":["${app.packageName}"],"date":"2026-12-01","startup":1,"localizations":{"en":{"title":"T","message":"M"}}},""" +
                """{"id":"n2","os":["android"],"apps":["${app.packageName}"],"date":"2026-12-02","startup":0}]""",
        )
        val activity = launchReturningUser()

        assertTrue(waitUntil { latestDialog() is PromoDialog && latestDialog().isShowing })
        assertEquals(StartDestination.NEWS, activity.state())
        // The popup's payload is the news item, and n1 is the one shown.
        assertEquals("n1", (latestDialog() as PromoDialog).payload.let { it as app.news.NewsItem }.newsId)

        latestDialog().findViewById<View>(R.id.popup_close_button).performClick()
        assertTrue(waitUntil { activity.state() == StartDestination.READY })
        // Closing stores n1's id as seen; n2 remains unread.
        assertTrue(waitUntil { holder.prefsRepository.news.value == setOf("n1") })
        // The badge counts only the unread item left (n2).
        assertTrue(waitUntil { (activity.viewModel.badgeState.value as ViewState).newsBadgeValue == 1 })
    }

    @Test
    fun oldFileBasedReportFolderIsMigratedIntoTheDatabaseOnStart() {
        // The folder name is the hex form of the long, under the root path.
        val folder = File(ServiceLocator.rootPath(), java.lang.Long.toHexString(1700000000L)).apply { mkdirs() }
        val reportFile = File(folder, "report.rpt")
        reportFile.writeText(
            """{"startTime":"14/11/2023 22:13:20.000","stopTime":"15/11/2023 06:00:00.000","activationDelay":600,"snoringTime":12.5,""" +
                """"snoringEvents":[{"startTime":10,"stopTime":12,"prediction":0.9}],"wakeUpMood":"GOOD","notes":"old","noiseRmsData":[1,2,3],"factors":[]}""",
        )
        // An existing trash folder must also be gone after the migration.
        val trash = File(ServiceLocator.rootPath(), "trash").apply { mkdirs() }

        launch()
        // syncPending turning true is taken as the sign that the migration finished.
        assertTrue(waitUntil { holder.prefsRepository.syncPending.value })
        val reports = runBlocking { holder.reportRepository.getReports().first() }
        assertEquals(1, reports.size)
        val report = runBlocking { holder.reportRepository.getReport(reports.single().report.id) }!!
        assertEquals(AppUtils.parseDateTime("14/11/2023 22:13:20.000"), report.startTime)
        assertEquals(WakeUpMood.GOOD, report.wakeUpMood)
        assertEquals("old", report.notes)
        // activationDelay 600 from the file is stored as 600 × 1000 = 600000 ms.
        assertEquals(600_000L, report.activationDelayMillis)
        // The migrated report file is removed.
        assertFalse(reportFile.exists())
        assertFalse(trash.exists())
    }

    @Test
    fun inAppUpdateIsOfferedOnceForANewerVersionAndStartsTheImmediateFlow() {
        val activity = launch()
        val updateManager = FakeAppUpdateManager(activity)
        // The fake offers version 1000 with an immediate update type.
        updateManager.setUpdateAvailable(1000, AppUpdateType.IMMEDIATE)
        // What onStart does with the Play manager, here with the library's fake.
        fun checkForUpdate() = updateManager.appUpdateInfo.addOnSuccessListener(AppUpdateListener(activity, updateManager))
        fun updateDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .filter { it.getButton(DialogInterface.BUTTON_POSITIVE)?.text?.toString() == activity.getString(R.string.app_update_button) }

        checkForUpdate()
        // After the offer, pageCount holds the offered version 1000.
        assertTrue(waitUntil { updateDialogs().size == 1 && holder.prefsRepository.pageCount.value == 1000 })
        val dialog = updateDialogs().single()
        assertTrue(dialog.isShowing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming starts the fake's immediate flow and dismisses the dialog.
        assertTrue(waitUntil { updateManager.isImmediateFlowVisible && !dialog.isShowing })

        // The next start with the same version offers nothing again.
        checkForUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        // updateDialogs still counts the dialog shown earlier, so 1 means no second offer appeared
        // for the same version.
        assertEquals(1, updateDialogs().size)
    }
}
