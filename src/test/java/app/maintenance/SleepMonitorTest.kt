package app.maintenance

import android.Manifest
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ProcessLifecycleOwner
import app.audio.Recorder
import app.settings.flow.PlayNextMode
import app.settings.flow.RecordingType
import app.settings.flow.SettingsKeys
import app.sleep.entity.Sound
import app.sleep.entity.SoundType
import app.ui.event.getRecordings
import com.briletix.sleepcenter.App
import com.briletix.sleepcenter.MonitoringService
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.home.HomeFragment
import com.briletix.sleepcenter.main.MainActivity
import java.io.File
import java.time.LocalDateTime
import kotlin.math.PI
import kotlin.math.sin
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs

/**
 * A night monitored from Home's start button: time to sleep off, with an activation delay, with
 * sleepy sounds first, and with loud microphone input recorded as a clip, or noise in automatic mode.
 */
@RunWith(RobolectricTestRunner::class)
class SleepMonitorTest {
    /** Peak of the 440 Hz tone the fake microphone gives; 0 is silence. */
    @Volatile private var micLevel = 0f
    @Volatile private var micReads = 0
    /** When set, every other read is at a quarter of [micLevel]. */
    @Volatile private var micSwings = false
    /** How many times faster than real time the microphone gives its audio. */
    @Volatile private var micPace = 1

    /** A microphone whose blocking reads take as long as the audio they return (over [micPace]), like the real one. */
    private val microphone = object : ShadowAudioRecord.AudioRecordSource {
        override fun readInFloatArray(audioData: FloatArray, offsetInFloats: Int, sizeInFloats: Int, isBlocking: Boolean): Int {
            Thread.sleep(sizeInFloats * 1000L / 44100 / micPace)
            val level = if (micSwings && micReads % 2 == 1) micLevel / 4 else micLevel
            for (i in 0 until sizeInFloats) audioData[offsetInFloats + i] = level * sin(2 * PI * 440 * i / 44100).toFloat()
            micReads++
            return sizeInFloats
        }
    }

    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    /**
     * The start chain's state for a night: microphone permission, 4 GB free on the data partition (4096-byte blocks)
     * and the microphone started (SETUP_MICROPHONE; under Robolectric it gives no audio).
     */
    private fun readyToMonitor(): App {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_000_000, 1_000_000)
        if (!Recorder.isRunning) Recorder.start(app)
        return app
    }

    /** Starts MainActivity and returns the Home screen it shows. */
    private fun launchHome(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    @Test
    fun startMonitorsWithTheServiceAndStopSavesTheReport() {
        val app = readyToMonitor()
        val holder = ServiceLocator.databaseHolder()
        val monitor = holder.sleepMonitor
        assertFalse(holder.settingsRepository.useWakeUpMoodState.value)
        val home = launchHome()

        home.binding.startButton.performClick()
        assertEquals(RecordingState.MONITORING, monitor.stateFlow.current.value)
        // Without an activation delay no countdown is shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.binding.messenger.currentText!!.startsWith(app.getString(R.string.session_duration, "")))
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

    // The microphone released in the background is back on return, and Home can start a night.
    @Test
    fun afterTheAppWasInTheBackgroundStartStillMonitors() {
        val app = readyToMonitor()
        val home = launchHome()

        // The process's lifecycle events, as ProcessLifecycleOwner gives them to App.
        app.onStop(ProcessLifecycleOwner.get())
        assertFalse(Recorder.isRunning)
        app.onStart(ProcessLifecycleOwner.get())
        assertTrue(Recorder.isRunning)

        val monitor = ServiceLocator.databaseHolder().sleepMonitor
        home.binding.startButton.performClick()
        assertEquals(RecordingState.MONITORING, monitor.stateFlow.current.value)
        home.binding.startButton.performClick()
        assertTrue(waitUntil { monitor.currentReport == null })
    }

    @Test
    fun activationDelayCountsDownBeforeMonitoring() {
        val app = readyToMonitor()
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
        val home = launchHome()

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
        // Stopped, so that no session (the recorder's static state) runs on into the next test.
        home.binding.startButton.performClick()
        assertTrue(waitUntil { monitor.currentReport == null })
    }

    /**
     * One track from the music library selected at half volume (the row the sleepy sounds screen stores), and time to
     * sleep on in sleepy sounds mode, playing for [seconds]. The shadow player decodes nothing: every source it is given
     * plays as 1 s of audio, prepared after [preparationDelay] ms (-1: never).
     */
    private fun selectSleepySounds(preparationDelay: Int, seconds: Int) {
        val settings = ServiceLocator.databaseHolder().settingsRepository
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, preparationDelay) }
        runBlocking(Dispatchers.IO) {
            settings.soundDao.insertionAdapter.insert(Sound(SoundType.MUSIC_LIBRARY, "Rain", 0.5f, "content://media/external/audio/media/7", null, 1f, true, null))
        }
        runBlocking {
            settings.dataStore.edit {
                it[SettingsKeys.useTimeToSleepKey] = true
                it[SettingsKeys.timeToSleepTypeKey] = PlayNextMode.SLEEPY_SOUNDS.name
                it[SettingsKeys.torreFenDurationKey] = seconds
            }
        }
        assertTrue(waitUntil { settings.useWakeUpMoodState.value && settings.playNextModeState.value == PlayNextMode.SLEEPY_SOUNDS && settings.selectedFactorsState.value == seconds.seconds })
    }

    @Test
    fun sleepySoundsPlayForTheirDurationThenMonitoringStarts() {
        val app = readyToMonitor()
        val holder = ServiceLocator.databaseHolder()
        selectSleepySounds(preparationDelay = 0, seconds = 1)
        val monitor = holder.sleepMonitor
        val home = launchHome()

        home.binding.startButton.performClick()
        assertEquals(RecordingState.SLEEPY_SOUNDS, monitor.stateFlow.current.value)
        assertTrue(waitUntil { monitor.recorders.singleOrNull()?.currentPlayer?.isPlaying == true })
        val player = shadowOf(monitor.recorders.single().currentPlayer)
        assertEquals(0.5f, player.leftVolume)
        // After the duration the sounds are stopped and monitoring begins, with the time played on the report.
        assertTrue(waitUntil { monitor.stateFlow.current.value == RecordingState.MONITORING })
        assertEquals(ShadowMediaPlayer.State.END, player.state)
        assertTrue(monitor.recorders.isEmpty())
        assertTrue(waitUntil { monitor.currentReport!!.let { it.id != 0L && it.torreFenDurationMillis >= 1000 } })
        val reportId = monitor.currentReport!!.id
        val played = monitor.currentReport!!.torreFenDurationMillis

        home.binding.startButton.performClick()
        assertTrue(waitUntil { monitor.currentReport == null && holder.prefsRepository.lastStartTime.value == -1L })
        assertEquals(played, runBlocking { holder.reportRepository.getReport(reportId) }!!.torreFenDurationMillis)
    }

    @Test
    fun stoppingWhileTheSleepySoundsArePreparingReleasesTheirPlayers() {
        readyToMonitor()
        // The track never finishes preparing (-1), so it is not playing yet when the night is stopped.
        selectSleepySounds(preparationDelay = -1, seconds = 60)
        val monitor = ServiceLocator.databaseHolder().sleepMonitor
        val home = launchHome()

        home.binding.startButton.performClick()
        assertTrue(waitUntil { monitor.recorders.singleOrNull()?.currentPlayer != null })
        val player = shadowOf(monitor.recorders.single().currentPlayer)
        home.binding.startButton.performClick()
        assertTrue(waitUntil { monitor.stateFlow.current.value == RecordingState.INITIALIZED })
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }

    /**
     * Starts monitoring from Home with the given recording settings, on the fake microphone and a pass-through AAC
     * encoder, and runs [body] with Home, the monitor and the report folder; the microphone is silenced afterwards.
     */
    private fun monitorWithMicrophone(type: RecordingType, onlySnoring: Boolean = false, body: (HomeFragment, SleepMonitor, File) -> Unit) {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_000_000, 1_000_000)
        val settings = ServiceLocator.databaseHolder().settingsRepository
        runBlocking {
            settings.dataStore.edit {
                it[SettingsKeys.recordingTypeKey] = type.name
                it[SettingsKeys.recordOnlySnoringKey] = onlySnoring
            }
        }
        assertTrue(waitUntil { settings.recordingTypeState.value == type && settings.recordOnlySnoringState.value == onlySnoring })
        // The shadow codec copies input to output through 512-byte buffers by default; the app's AAC format asks for
        // 16384-byte input buffers (max-input-size).
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(16384, 16384) { input, output -> output.put(input) })
        // An AudioRecord reads from the source set when it is built, so the microphone is (re)started on this one.
        ShadowAudioRecord.setSourceProvider { microphone }
        if (Recorder.isRunning) {
            Recorder.isRunning = false
            runBlocking { Recorder.recordingJob?.join() }
        }
        Recorder.start(app)
        val monitor = ServiceLocator.databaseHolder().sleepMonitor
        val home = launchHome()
        try {
            home.binding.startButton.performClick()
            assertEquals(RecordingState.MONITORING, monitor.stateFlow.current.value)
            assertTrue(waitUntil { (monitor.currentReport?.id ?: 0L) != 0L })
            body(home, monitor, File(monitor.reportDirectory!!))
        } finally {
            micLevel = 0f
            micSwings = false
            micPace = 1
        }
    }

    private fun clips(folder: File) = folder.listFiles { f -> f.name.endsWith(".m4a") }!!

    @Test
    fun loudInputWhileMonitoringIsSavedAsAClipOfTheReport() {
        // MANUAL recording: a clip starts whenever the level is above the sensitivity (default 0.0224).
        monitorWithMicrophone(RecordingType.MANUAL) { home, monitor, folder ->
            val app = RuntimeEnvironment.getApplication() as App
            val holder = ServiceLocator.databaseHolder()
            val reportId = monitor.currentReport!!.id

            // Loud input opens a clip in the report folder, and the encoded audio reaches the file.
            micLevel = 0.5f
            assertTrue(waitUntil { clips(folder).any { it.length() > 0 } })
            val clip = clips(folder).single()
            // The shadow muxer writes the raw stream, which no retriever can read; give the clip's length as a real
            // m4a file would report it.
            ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
            micLevel = 0f
            val quietFrom = micReads
            assertTrue(waitUntil { micReads >= quietFrom + 2 })

            // Stopping saves the open clip with its Recording row, which stays once the report itself is saved.
            home.binding.startButton.performClick()
            assertEquals(RecordingState.INITIALIZED, monitor.stateFlow.current.value)
            val recordings = { runBlocking { holder.recordingRepository.getRecordings(reportId).first() } }
            assertTrue(waitUntil { monitor.currentReport == null && holder.prefsRepository.lastStartTime.value == -1L && recordings().isNotEmpty() })
            val recording = recordings().single()
            assertEquals(clip.path, recording.audioFilePath)
            assertEquals(app.getString(R.string.audio_file_name_quiet, 1), recording.name)
            assertTrue(clip.length() > 0)
            // The waveform is built from the loud input.
            assertTrue(recording.peakValue > 0.4f)
        }
    }

    @Test
    fun swingingInputIsDetectedAsNoiseAndRecordedInAutomaticMode() {
        monitorWithMicrophone(RecordingType.AUTOMATIC) { home, monitor, folder ->
            val reportId = monitor.currentReport!!.id
            // A steady tone has no variance; a level swinging between reads is noise over the 15-read window, and
            // noise lasting 0.242 s opens a clip. Robolectric's smallest AudioRecord buffer holds 125 ms, longer than
            // the 0.11 s gap that ends a noise run, so the microphone gives its audio 4 times faster than real time.
            micLevel = 0.5f
            micSwings = true
            micPace = 4
            assertTrue(waitUntil { clips(folder).any { it.length() > 0 } })

            // Stopping saves the clip as a Recording of the report.
            home.binding.startButton.performClick()
            val recordings = { runBlocking { ServiceLocator.databaseHolder().recordingRepository.getRecordings(reportId).first() } }
            assertTrue(waitUntil { recordings().map { it.audioFilePath } == clips(folder).map { it.path } })
        }
    }

    @Test
    fun noiseIsNotRecordedWhenOnlySnoringIsRecorded() {
        monitorWithMicrophone(RecordingType.AUTOMATIC, onlySnoring = true) { _, _, folder ->
            micLevel = 0.5f
            micSwings = true
            micPace = 4
            // Twice the reads the test above needs to open a clip (about 25).
            val from = micReads
            assertTrue(waitUntil { micReads >= from + 50 })
            assertEquals(0, clips(folder).size)
        }
    }
}
