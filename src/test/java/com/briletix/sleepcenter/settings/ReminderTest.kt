/*
 * Covers the bedtime reminder screen for a returning user who has denied every permission at
 * start. launchToHome takes MainActivity through its start-up states by answering the permission
 * request by hand. openReminder then goes Drawer, Settings, reminder row and returns the view of
 * the screen shown. The tests use the switch and time picker and follow their effects into the
 * settings store and into alarm 201 aimed at ReminderReceiver. Without the notification
 * permission, turning the switch on must show an alert and store nothing.
 */
package com.briletix.sleepcenter.settings

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TimePicker
import android.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.findNavController
import app.maintenance.StartDestination
import app.media.AppUtils
import app.settings.flow.SettingsKeys
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.main.MainActivity
import com.briletix.sleepcenter.receivers.ReminderReceiver
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The bedtime reminder screen, opened from the Settings overview after the app has started. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val holder get() = ServiceLocator.databaseHolder()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Idles the main looper and checks the condition up to 250 times, 20 ms apart (about 5 s),
     * then returns one last check.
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
     * Reads a single snapshot of the settings store; the result is null when the key has never
     * been written.
     */
    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { holder.settingsRepository.dataStore.data.first()[key] }

    /**
     * The reminder alarm is the one with request code 201 whose intent targets ReminderReceiver;
     * the result is null once it is cancelled.
     */
    private fun reminderAlarm() = alarms.scheduledAlarms.find {
        val pending = shadowOf(it.operation)
        pending.requestCode == 201 && pending.savedIntent.component?.className == ReminderReceiver::class.java.name
    }

    private fun nextAt(time: LocalTime): Long {
        val today = LocalDate.now().atTime(time)
        // A time equal to or before now moves to tomorrow. For example, at 07:00 a request for
        // 06:45 gives tomorrow's 06:45.
        val at = if (today.isAfter(LocalDateTime.now())) today else today.plusDays(1)
        return at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /** Starts the app for a returning user (permissions denied) up to Home. */
    private fun launchToHome(): MainActivity {
        // A start counter of 1 makes the app treat this launch as a returning user. The wait
        // confirms the repository has seen the write before the activity is built.
        runBlocking { holder.prefsRepository.updatePreference(AppUtils.startCounterKey, 1) }
        assertTrue(waitUntil { holder.prefsRepository.startCounter.value == 1 })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { activity.viewModel.appLifecycleState.current.value == StartDestination.CHECK_PERMISSIONS })
        // The permission request is answered as the system would, as a result whose names and
        // results extras deny every requested permission.
        val request = shadowOf(activity).lastRequestedPermission
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Delivered as the result of the permission activity the app started, which moves the
        // lifecycle on from CHECK_PERMISSIONS.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
        assertTrue(waitUntil { activity.viewModel.appLifecycleState.current.value == StartDestination.READY })
        return activity
    }

    /** Drawer -> Settings -> the reminder row; returns the reminder screen's view. */
    private fun MainActivity.openReminder(): View {
        // Opened and closed without animation, so no frames have to run before the menu action is
        // carried out.
        binding.drawer.openDrawer(GravityCompat.START, false)
        binding.navigationView.menu.performIdentifierAction(R.id.nav_settings, 0)
        binding.drawer.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        val host = supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager
        host.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.settings_reminder_item).performClick()
        assertTrue(waitUntil { findNavController(R.id.nav_host).currentDestination?.id == R.id.reminderFragment })
        // Extra idling lets the new destination's view be created before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Read again after navigating, because the primary navigation fragment is now the reminder
        // screen.
        return host.primaryNavigationFragment!!.requireView()
    }

    /**
     * The row's own switch is found inside the row, because several rows' switches can share the
     * id settings_row_switch.
     */
    private fun View.reminderSwitch() = findViewById<View>(R.id.reminder_switch_item).findViewById<SwitchCompat>(R.id.settings_row_switch)

    @Test
    fun switchAndTimePickerStoreTheReminderAndAlarm201FollowsThem() {
        val activity = launchToHome()
        // Granted only after launch, since launchToHome denied every permission; without it,
        // turning the reminder on gives the alert instead.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = activity.openReminder()
        val switch = screen.reminderSwitch()
        val picker = screen.findViewById<TimePicker>(R.id.reminder_time_picker)
        assertFalse(switch.isChecked)
        // The screen starts with the switch off and the picker at 22:00.
        assertEquals(22 to 0, picker.hour to picker.minute)

        switch.performClick()
        assertTrue(waitUntil { stored(SettingsKeys.useReminderKey) == true })
        // Setting the picker's hour and then its minute each fires its change listener; the stored
        // value is checked only once both are set.
        picker.hour = 6
        picker.minute = 45
        assertTrue(waitUntil { stored(SettingsKeys.reminderTimeKey) == "06:45" })
        // With the time stored as "06:45", the alarm moves to the next 06:45, today or tomorrow.
        assertTrue(waitUntil { reminderAlarm()?.triggerAtTime == nextAt(LocalTime.of(6, 45)) })

        // Opened again, the screen shows what is stored; turning it off cancels the alarm.
        val again = activity.openReminder()
        val picker2 = again.findViewById<TimePicker>(R.id.reminder_time_picker)
        // Polled, because the reopened screen takes its switch state from the store
        // asynchronously.
        assertTrue(waitUntil { again.reminderSwitch().isChecked })
        assertEquals(6 to 45, picker2.hour to picker2.minute)
        again.reminderSwitch().performClick()
        assertTrue(waitUntil { stored(SettingsKeys.useReminderKey) == false })
        assertTrue(waitUntil { reminderAlarm() == null })
    }

    @Test
    fun withoutTheNotificationPermissionTurningItOnShowsAnAlertAndTheSwitchGoesOff() {
        // POST_NOTIFICATIONS is still denied here, as launchToHome left it.
        val screen = launchToHome().openReminder()
        val switch = screen.reminderSwitch()

        switch.performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.settings_notifications_disabled), shadowOf(alert).title.toString())
        assertTrue(waitUntil { !switch.isChecked })
        // Either no value or false passes; only a stored true would fail.
        assertNotEquals(true, stored(SettingsKeys.useReminderKey))
        // No reminder alarm may be scheduled.
        assertEquals(null, reminderAlarm())
    }
}
