/*
 * Checks the app's alarms and broadcast receivers under Robolectric through their visible effects:
 * the shadow AlarmManager, the shadow NotificationManager, the preference store and the log file.
 * Each test changes a setting, saves a report or sends a broadcast, then polls with waitFor,
 * because the app reacts on its own coroutines. Alarms are found by request code and receiver
 * class and fired by hand. The posted notification is then checked by id for its channel, text and
 * tap target. The next helper works out each expected trigger time on its own, so a schedule can
 * be compared to the millisecond.
 */
package com.briletix.sleepcenter.receivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import app.media.AppUtils
import app.settings.flow.SettingsKeys
import app.sleep.entity.Report
import com.briletix.sleepcenter.App
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.main.MainActivity
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm

/** The app's alarms and broadcast receivers, observed through the shadow AlarmManager and NotificationManager. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so each use asks ServiceLocator again instead of keeping the holder seen when the
     * test object was built.
     */
    private val holder get() = ServiceLocator.databaseHolder()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Polls up to 100 times, idling the main looper before each read and sleeping 50 ms between
     * reads, so it gives up after about 5 s and returns the last read, which is null on timeout.
     * Only null means not yet, and a false Boolean would end the wait at once. Callers therefore
     * pass yes/no conditions as "true or null".
     */
    private fun <T : Any> waitFor(read: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        return read()
    }

    /**
     * Matches both the PendingIntent's request code and the receiver class it targets, so alarms
     * that share a code but go to different receivers are kept apart. Returns the first match, or
     * null when none is scheduled.
     */
    private fun alarm(requestCode: Int, receiver: Class<*>): ScheduledAlarm? = alarms.scheduledAlarms.find {
        val pending = shadowOf(it.operation)
        pending.requestCode == requestCode && pending.savedIntent.component?.className == receiver.name
    }

    /** The first moment after now at one of the given times of day. */
    private fun next(vararg times: LocalTime): Long {
        val now = LocalDateTime.now()
        // Each given time is built for today and tomorrow, only those strictly after now are kept,
        // and the earliest wins. For example, at 22:30 with 21:00 given, today's 21:00 has passed,
        // so tomorrow's 21:00 is returned.
        return (0L..1L).flatMap { day -> times.map { LocalDate.now().plusDays(day).atTime(it) } }
            .filter { it.isAfter(now) }.min().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /**
     * Delivers the alarm's PendingIntent, then runs the main looper so that the receiver's posted
     * work has finished before anything is asserted.
     */
    private fun fire(alarm: ScheduledAlarm) {
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(notification: Notification) = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /** What a tap opens: the activity, and the navigation destination of its deep link with the destination's arguments. */
    private fun tapTarget(notification: Notification): Triple<String?, Int?, Bundle?> {
        // Uses the last intent saved in the content PendingIntent. The deep-link id array ends
        // with the destination itself, so its last entry is the screen a tap lands on.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        return Triple(intent.component?.className, intent.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)?.last(), intent.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS))
    }

    @Test
    fun turningTheReminderOnSetsAlarm201AtItsTimeAndItsFiringPostsTheReminder() = runBlocking {
        // Two hours ahead and cut to whole minutes, so that the expected instant from next()
        // matches a stored time that keeps only hours and minutes.
        val time = LocalTime.now().plusHours(2).truncatedTo(ChronoUnit.MINUTES)
        holder.settingsRepository.saveTime(time)
        // The time is saved before the flag turns on, so the alarm that the flag schedules can
        // already carry it.
        holder.settingsRepository.dataStore.edit { it[SettingsKeys.useReminderKey] = true }

        val reminder = waitFor { alarm(201, ReminderReceiver::class.java) }
        assertNotNull(reminder)
        assertEquals(next(time), reminder!!.triggerAtTime)
        fire(reminder)

        // The reminder is looked up by its notification id, 10002, right after firing, with no
        // wait.
        val posted = notifications.getNotification(10002)
        assertNotNull(posted)
        assertEquals("reminderChannel", posted.channelId)
        assertEquals(app.getString(R.string.reminder_notification_text, app.getString(R.string.app_name)), text(posted))
    }

    @Test
    fun turningTheReminderOffCancelsAlarm201AndAReminderStillDeliveredPostsNothing() = runBlocking {
        holder.settingsRepository.dataStore.edit { it[SettingsKeys.useReminderKey] = true }
        // The alarm's PendingIntent is kept while the reminder is still on, so it can be delivered
        // after the cancel.
        val reminder = waitFor { alarm(201, ReminderReceiver::class.java) }!!
        holder.settingsRepository.dataStore.edit { it[SettingsKeys.useReminderKey] = false }
        // Waits until no matching alarm remains, in the true-or-null form that waitFor needs.
        assertEquals(true, waitFor { if (alarm(201, ReminderReceiver::class.java) == null) true else null })

        // Sent directly, like a delivery already on its way when the switch went off. The receiver
        // must post nothing.
        reminder.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(10002))
    }

    @Test
    fun eveningAlarm202PostsTheTipThatOpensTimeToSleep() {
        // No setup is done: the evening alarm is expected to be scheduled on its own by app start,
        // for the next 21:00.
        val evening = waitFor { alarm(202, ActivationDelayNotificationReceiver::class.java) }
        assertNotNull(evening)
        assertEquals(next(LocalTime.of(21, 0)), evening!!.triggerAtTime)
        fire(evening)

        val posted = notifications.getNotification(10003)
        assertNotNull(posted)
        assertEquals("tipsChannel", posted.channelId)
        assertEquals(app.getString(R.string.activation_delay_tip), text(posted))
        // Only the activity and the destination are compared; this notification's arguments are
        // not checked.
        assertEquals(MainActivity::class.java.name to R.id.timeToSleepFragment, tapTarget(posted).let { it.first to it.second })
    }

    @Test
    fun morningAlarm204PostsLastNightsReportThatOpensItsDetail() = runBlocking {
        val now = LocalDateTime.now()
        // Ends now and starts eight hours earlier; the returned id is what the notification's tap
        // must carry.
        val reportId = holder.reportRepository.saveReport(Report(now.minusHours(8), now, 0L, 0L, null, null, null, null, null, 0b111111000))
        val morning = waitFor { alarm(204, ReportNotificationReceiver::class.java) }
        assertNotNull(morning)
        // The expected trigger is the earliest of 8, 10 and 12 o'clock that is still ahead, today
        // or tomorrow.
        assertEquals(next(LocalTime.of(8, 0), LocalTime.of(10, 0), LocalTime.of(12, 0)), morning!!.triggerAtTime)
        fire(morning)

        val posted = waitFor { notifications.getNotification(10005) }
        assertNotNull(posted)
        assertEquals("tipsChannel", posted!!.channelId)
        val (activity, destination, arguments) = tapTarget(posted)
        assertEquals(MainActivity::class.java.name to R.id.reportDetailFragment, activity to destination)
        assertEquals(reportId, arguments?.getLong("reportId"))
        assertEquals(true, arguments?.getBoolean("openedFromReportNotification"))
        // The receiver records today's date as the day of its last report notification; it is
        // polled because the write is asynchronous.
        val stored = waitFor { runBlocking { holder.prefsRepository.dataStore.data.first()[AppUtils.lastReportNotificationDateKey] } }
        assertEquals(AppUtils.formatDate(LocalDate.now()), stored)
    }

    @Test
    fun upgradeBroadcastStoresTheUpdateTime() = runBlocking {
        // Cut to milliseconds, so that a stored value with no finer precision, written after this
        // line, cannot compare as earlier.
        val before = LocalDateTime.now().truncatedTo(ChronoUnit.MILLIS)
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        val stored = waitFor { runBlocking { holder.prefsRepository.dataStore.data.first()[AppUtils.lastAppUpdateTimeKey] } }
        assertNotNull(stored)
        val time = AppUtils.parseDateTime(stored!!)
        assertFalse(time.isBefore(before))
        assertFalse(time.isAfter(LocalDateTime.now()))
    }

    @Test
    fun exactAlarmPermissionChangeIsLoggedWithTheNewState() {
        // The permission state is set before the broadcast, so the receiver reads false and logs
        // it.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        app.sendBroadcast(Intent("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"))
        val log = File(ServiceLocator.rootPath(), "logs/bm-log0.log")
        // The log file is read on each poll until the line with the new state appears.
        assertEquals(true, waitFor { if (log.readText().contains("Schedule exact alarms permission changed: false")) true else null })
    }
}
