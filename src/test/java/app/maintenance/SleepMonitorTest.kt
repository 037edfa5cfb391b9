package app.maintenance

import android.Manifest
import android.os.Environment
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.audio.Recorder
import app.settings.flow.PlayNextMode
import app.settings.flow.SettingsKeys
import com.briletix.sleepcenter.App
import com.briletix.sleepcenter.MonitoringService
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.home.HomeFragment
import com.briletix.sleepcenter.main.MainActivity
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** A night monitored from Home's start button: time to sleep off (J09, J10, J16), and with an activation delay (J14). */
@RunWith(RobolectricTestRunner::class)
class SleepMonitorTest {
    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    @Test
    fun startMonitorsWithTheServiceAndStopSavesTheReport() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // 4 GB free on the data partition (4096-byte blocks).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_000_000, 1_000_000)
        // The start chain's SETUP_MICROPHONE step; under Robolectric the microphone gives no audio.
        if (!Recorder.isRunning) Recorder.start(app)
        val holder = ServiceLocator.databaseHolder()
        val monitor = holder.sleepMonitor
        assertFalse(holder.settingsRepository.useWakeUpMoodState.value)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment as HomeFragment

        home.binding.startButton.performClick()
        assertEquals(RecordingState.MONITORING, monitor.stateFlow.current.value)
        val start = shadowOf(app).nextStartedService
        assertEquals(MonitoringService::class.java.name, start.component?.className)
        assertEquals("actionStart", start.action)
        // The report is written once as soon as it is created.
        assertTrue(waitUntil { (monitor.currentReport?.id ?: 0L) != 0L })
        val reportId = monitor.currentReport!!.id

        val stoppedAt = LocalDateTime.now()
        home.binding.startButton.performClick()
        assertEquals(RecordingState.INITIALIZED, monitor.stateFlow.current.value)
        assertEquals("actionStop", shadowOf(app).nextStartedService.action)
        assertTrue(waitUntil { monitor.currentReport == null && holder.prefsRepository.lastStartTime.value == -1L })
        val saved = runBlocking { holder.reportRepository.getReport(reportId) }!!
        assertFalse(saved.stopTime.isBefore(stoppedAt))
    }

    @Test
    fun activationDelayCountsDownBeforeMonitoring() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_000_000, 1_000_000)
        if (!Recorder.isRunning) Recorder.start(app)
        val holder = ServiceLocator.databaseHolder()
        val settings = holder.settingsRepository
        // Time to sleep on, in activation-delay mode, with a 2 s delay (the keys the settings screen writes).
        runBlocking {
            settings.dataStore.edit {
                it[SettingsKeys.useTimeToSleepKey] = true
                it[SettingsKeys.timeToSleepTypeKey] = PlayNextMode.ACTIVATION_DELAY.name
                it[SettingsKeys.activationDelayKey] = 2
            }
        }
        assertTrue(waitUntil { settings.useWakeUpMoodState.value && settings.activationDelayState.value == 2.seconds })
        val monitor = holder.sleepMonitor
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment as HomeFragment

        home.binding.startButton.performClick()
        assertEquals(RecordingState.ACTIVATION_DELAY, monitor.stateFlow.current.value)
        assertEquals(2000L, monitor.currentReport!!.activationDelayMillis)
        // The 1 s timer counts the delay down, then monitoring begins.
        assertTrue(waitUntil { monitor.activationDelay < 2.seconds })
        assertEquals(RecordingState.ACTIVATION_DELAY, monitor.stateFlow.current.value)
        assertTrue(waitUntil { monitor.stateFlow.current.value == RecordingState.MONITORING })
        assertTrue(monitor.activationDelay <= 0.seconds)
        assertEquals(null, monitor.activationTimer)
        assertEquals(2000L, monitor.currentReport!!.activationDelayMillis)
    }
}
