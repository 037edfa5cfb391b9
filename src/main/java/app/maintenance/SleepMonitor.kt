/*
 * Runs one night's sleep-monitoring session as a state machine. setState stores each new
 * RecordingState, emits it, and reacts, often by calling setState again, so one call can pass
 * through several states: STARTING checks preconditions, ACTIVATION_DELAY builds the report
 * directory and Report, MONITORING installs a fresh SnoreDetector, MONITOR_STOPPED tears down and
 * saves the last recording, and SAVING_REPORT persists the report. The fields currentReport,
 * reportDirectory, recordingCount, startTime and the timers are shared by all these steps and
 * reset after a save. saveRecording turns the recorder's output file into a Recording with a
 * waveform of about 1024 peak points.
 */
package app.maintenance

import analysis.hasNoiseBetween
import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.text.format.Formatter
import app.audio.AudioRecorder
import app.audio.Recorder
import app.audio.SnoreDetector
import app.audio.SoundPlayer
import com.briletix.sleepcenter.App
import com.briletix.sleepcenter.MonitoringService
import com.briletix.sleepcenter.R
import app.media.ActionTimerTask
import app.media.AppRepository
import app.media.AppUtils
import app.media.PreferenceStore
import app.dao.FactorDao
import java.io.File
import java.time.LocalDateTime
import locator.ServiceLocator
import java.util.ArrayList
import java.util.Timer
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import app.sleep.entity.Recording
import app.sleep.entity.Report
import app.settings.flow.PlayNextMode
import app.settings.flow.SettingsRepository
import state.StateKeeper
import time.fromRawValue
import time.rawValue

/**
 * sdkVersion is compared with Build.VERSION_CODES.O to decide whether MonitoringService is started
 * and stopped by intent.
 */
class SleepMonitor(
    val app: App,
    @JvmField val scope: CoroutineScope,
    @JvmField val settings: SettingsRepository,
    val prefsRepository: PreferenceStore,
    val reportRepository: FactorDao,
    val stateHolder: StateKeeper<*>,
    val permissions: AppRepository,
    val sdkVersion: Int
) {
    /**
     * Created only when activation delay mode is on, and cancelled and cleared if monitoring stops
     * while still in ACTIVATION_DELAY.
     */
    @JvmField var activationTimer: Timer? = null
    @JvmField var running = false
    /**
     * Reset to false on entering MONITORING and MONITOR_STOPPED.
     */
    @JvmField var awaitingSave = false
    @JvmField var pendingTime: LocalDateTime? = null
    /**
     * Used as the end time in saveRecording when the recording buffer is still draining at stop.
     */
    @JvmField var lastTime: LocalDateTime? = null
    @JvmField var lastAutoSaveTime: LocalDateTime? = null
    /**
     * Created in ACTIVATION_DELAY and replaced through Report.copy at each later step. It is null
     * after saveCurrentReport, and saveRecording and autoSaveReport store nothing while it is
     * null.
     */
    @JvmField var currentReport: Report? = null
    /**
     * Set only when the directory was actually created.
     */
    @JvmField var reportDirectory: String? = null
    /**
     * Pre-incremented for each named recording, so the first file of a night gets 1; reset to 0
     * after the report is saved.
     */
    var recordingCount = 0
    var sleepyTimer: Timer? = null
    /**
     * True only while sleepy sounds run for a limited time; while true, MONITOR_STOPPED saves no
     * recording.
     */
    var manualSleepyPlaying = false
    @JvmField val recordingBuffer = AudioRecorder()
    /**
     * Holds the wall-clock time in epoch milliseconds, set on each ACTIVATION_DELAY.
     * saveCurrentReport uses it to tell sessions apart, and each SnoreDetector takes it as its
     * snoring start time.
     */
    @get:JvmName("getStartTime")
    var startTime = 0.toDuration(DurationUnit.SECONDS)
    /**
     * Sleepy-sound players; stopTorreFen stops and removes each of them.
     */
    val recorders = ArrayList<SoundPlayer>()
    /// Delay for activation of sound recording.
    @get:JvmName("getActivationDelay") @set:JvmName("setActivationDelay")
    var activationDelay = 0.toDuration(DurationUnit.SECONDS)

    /**
     * Carries string resource ids of user messages. A MutableSharedFlow with no replay drops an
     * emitted id when nothing is collecting.
     */
    val sleepFlow = MutableSharedFlow<Int>()
    val sleepFlowOut = sleepFlow.asSharedFlow()

    @JvmField val recordingEnabledFlow = recordingBuffer.recordingFlow

    /**
     * current.value is read and written synchronously by setState, while emission to collectors
     * happens in a launched coroutine.
     */
    @JvmField val stateFlow = StateKeeper(
        scope, RecordingState.INITIALIZED
    )
    val state = stateFlow

    @JvmField val runningState =
        MutableStateFlow(false)
    val flagFlow = runningState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel: each send suspends until one collector of
     * eventFlowOut takes the event.
     */
    val eventFlow = Channel<RecordingState>()
    val eventFlowOut = eventFlow.receiveAsFlow()

    init {
        // Every state change is logged and sets runningState.
        scope.launch { stateFlow.collect(MonitorStateCollector(this@SleepMonitor)) }
        scope.launch {
            // Turning the wake-up mood setting off stops sleepy sounds at once, which also moves
            // SLEEPY_SOUNDS back to MONITORING.
            settings.useWakeUpMoodState.collect { enabled ->
                if (!enabled) {
                    stopTorreFen()
                }
            }
        }
    }

    /// Saves the current report in the database.
    suspend fun autoSaveReport(): Long? {
        // Before saving, logs native heap, doze mode and battery level for diagnostics.
        Logger.info("Auto saving report")
        val nativeHeap = Debug.getNativeHeapSize()
        val nativeHeapFree = Debug.getNativeHeapFreeSize()
        val nativeHeapUsed = nativeHeap - nativeHeapFree
        // Integer percentage with a zero guard, e.g. a 200 MB heap with 50 MB used gives 25; a
        // zero heap size gives 0 instead of dividing by zero.
        val nativeHeapPercent = if (nativeHeap > 0) 100 * nativeHeapUsed / nativeHeap else 0
        Logger.info(
            "Memory Total: " + Formatter.formatFileSize(
                app, nativeHeap
            ) + ", Free: " + Formatter.formatFileSize(
                app, nativeHeapFree
            ) + ", Used: " + Formatter.formatFileSize(
                app, nativeHeapUsed
            ) + " (" + nativeHeapPercent + "%)"
        )
        val powerManager =
            app.getSystemService(Context.POWER_SERVICE) as PowerManager
        Logger.info("Doze mode: " + powerManager.isDeviceIdleMode)
        val batteryManager =
            app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val percent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        Logger.info("Battery level: $percent%")
        lastAutoSaveTime = LocalDateTime.now()
        // The report is replaced by a copy stamped with the current time before it is saved. The
        // returned id comes from saveReport, or is null when there is no report.
        currentReport = currentReport?.let { Report.copy(it, 0L, LocalDateTime.now(), 0L, null, null, null, 0L, null, 1769) }
        return currentReport?.let { reportRepository.saveReport(it) }
    }

    /// Saves the current report in the database and resets the report state.
    private suspend fun saveCurrentReport() {
        Logger.info("Saving current report")
        // ACTIVATION_DELAY reassigns startTime, so a different value after the suspending save
        // means a new session already owns the report fields.
        val sessionStart = startTime
        // Saves the report with the factors ticked for the night.
        SoundDownloadQueue(this).invokeSuspend()
        // A session started during the save keeps its own report state.
        if (startTime != sessionStart) return
        // The report is complete, so the next start finds no unfinished report (-1).
        prefsRepository.setLastStartTime(-1L)
        // Cleared only after the save, so the next ACTIVATION_DELAY starts from an empty report,
        // no directory and a count of zero.
        currentReport = null
        reportDirectory = null
        recordingCount = 0
    }

    /**
     * Whether the sleepy sounds mode is active.
     */
    val isTorreFenMode: Boolean
        get() = settings.useWakeUpMoodState.value && settings.playNextModeState.value === PlayNextMode.SLEEPY_SOUNDS

    /**
     * Whether the activation delay mode is active.
     */
    val isActivationDelayMode: Boolean
        get() = settings.useWakeUpMoodState.value && settings.playNextModeState.value === PlayNextMode.ACTIVATION_DELAY

    /// Saves the current recording.
    fun saveRecording(noTime: LocalDateTime?) {
        Logger.info("Saving recording to current report")
        // The output path is read before the recorder is stopped. With no path or no current
        // report, the recording stops but nothing is stored.
        pendingTime = null
        val path = recordingBuffer.outputPath
        recordingBuffer.stopRecording()
        path ?: return
        val report = currentReport ?: return
        // The start time is derived by subtracting the file's length from the end time, e.g. an
        // end of 23:10:00 and 90 s of audio give 23:08:30.
        val duration = fromRawValue(AppUtils.getAudioDuration(MediaMetadataRetriever(), path))
        val endTime = noTime ?: LocalDateTime.now()
        val startTime = endTime.minusNanos(duration.inWholeNanoseconds)
        // Both bounds are offsets from the report start, and hasNoiseBetween on that span chooses
        // the noisy or quiet file name.
        val start = fromRawValue(AppUtils.durationBetween(report.startTime, startTime))
        val end = fromRawValue(AppUtils.durationBetween(report.startTime, endTime))
        val isNoisy = report.hasNoiseBetween(start, end)
        val name = if (isNoisy) app.getString(
            R.string.audio_file_name_noisy, ++recordingCount
        ) else app.getString(
            R.string.audio_file_name_quiet, ++recordingCount
        )

        // Waveform
        var waveform = recordingBuffer.amplitudes
        // Waveforms are brought to about 1024 points. Exactly 1024 are kept unchanged, fewer are
        // rebuilt from the microphone buffers, and more are reduced by peak picking.
        if (waveform.size < 1024) {
            // Too few points: rebuild the waveform from the microphone's circular buffers.
            val lastSamples = if (Recorder.circularBuffers.isEmpty()) {
                ArrayList<FloatArray>()
            } else {
                // The lock is held while the buffer list is read, and the slice is copied into a
                // new list so it stays fixed after unlock.
                val lock = Recorder.bufferLock
                lock.lock()
                // Buffer length in seconds assumes 44100 samples per second, e.g. 22050 samples
                // give 0.5 s. A 10 s recording then needs 20 buffers, capped at the number
                // available.
                val bufferSeconds = Recorder.circularBuffers.last().size / 44100.0
                val danger = duration.toDouble(DurationUnit.SECONDS) / bufferSeconds
                val samplesToTake = min(danger, Recorder.circularBuffers.size.toDouble())
                val newDuration =
                    fromRawValue(AppUtils.durationBetween(endTime, LocalDateTime.now())).toDouble(DurationUnit.SECONDS)
                // Buffers captured after endTime are skipped from the end.
                val danger2 = newDuration / bufferSeconds
                val samplesToTake2 = min(danger2, Recorder.circularBuffers.size.toDouble())
                val circ = Recorder.circularBuffers
                val skipped = samplesToTake2.toInt()
                // E.g. with 100 buffers, 2 skipped and 20 to take, the slice covers indices 78 up
                // to 98.
                val startIndex = max(circ.size - skipped - samplesToTake.toInt(), 0)
                // Define a sublist from the last samplesToTake buffers
                val samples = ArrayList(
                    circ.subList(
                        startIndex, max(Recorder.circularBuffers.size - skipped, 0)
                    ).toList()
                )
                lock.unlock()
                samples
            }
            val totalSamples = lastSamples.sumOf { it.size }
            // Calculate chunk size for downsampling to 1024 points
            val samplesPerPoint = floor(totalSamples / 1024.0).toInt()
            waveform = ArrayList()
            val bufferPart = ArrayList<Float>()
            // Walk through all buffers and keep the loudest sample of each chunk
            for (buffer in lastSamples) {
                for (sample in buffer) {
                    bufferPart.add(sample)
                    if (bufferPart.size == samplesPerPoint) {
                        // Each point is the largest absolute sample of its chunk.
                        bufferPart.maxByOrNull { abs(it) }?.let { waveform.add(abs(it)) }
                        bufferPart.clear()
                    }
                }
            }
        } else if (waveform.size != 1024) {
            // E.g. 3000 points give a chunk of 2 and 1500 peaks, dropping any leftover shorter
            // than a chunk.
            val chunkSize = floor(waveform.size / 1024.0).toInt()
            val newWaveForm = ArrayList<Float>()
            val sublist = ArrayList<Float>()
            for (entry in waveform) {
                sublist.add(entry)
                if (sublist.size == chunkSize) {
                    sublist.maxByOrNull { abs(it) }?.let { newWaveForm.add(abs(it)) }
                    sublist.clear()
                }
            }
            waveform = newWaveForm
        }
        // /Waveform
        val recording = Recording(
            endTime.minusNanos(duration.inWholeNanoseconds),
            endTime,
            path,
            name,
            false,
            waveform,
            waveform.maxByOrNull { abs(it) } ?: 0.0f,
            report.id,
            false, null, 1536
        )
        // Save to database.
        scope.launch {
            reportRepository.updateRecording(recording)
        }
    }

    /// Stops all active sleepy sounds.
    fun stopTorreFen() {
        recorders.apply {
            forEach { recorder -> recorder.stop() }
            clear()
        }
        sleepyTimer?.cancel()
        sleepyTimer = null
        manualSleepyPlaying = false
        // The state changes only when leaving SLEEPY_SOUNDS, so calling this in other states, for
        // example from the settings collector, leaves the state unchanged.
        if (stateFlow.current.value === RecordingState.SLEEPY_SOUNDS) {
            setState(RecordingState.MONITORING)
        }
    }

    /// Mutates the sleep monitor's state, emitting it and reacting to the change.
    fun setState(state: RecordingState) {
        // The previous state is kept for MONITOR_STOPPED, which branches on it. The new value is
        // set before any reaction, so nested setState calls see it at once.
        val prevState = stateFlow.current.value
        stateFlow.current.value = state
        stateFlow.scope.launch {
            stateFlow.emit(state)
        }
        when (state) {
            RecordingState.STARTING -> {
                val stat = StatFs(Environment.getDataDirectory().absolutePath)
                // Free space in MB, e.g. 50,000 available blocks of 4096 bytes give 195 MB, which
                // is under 200 and stops the session.
                val freeSpace = (stat.availableBlocksLong
                        * stat.blockSizeLong) / 1024 / 1024
                if (freeSpace < 200) {
                    Logger.warn("Device has $freeSpace MB of free storage space.")
                    scope.launch { sleepFlow.emit(R.string.low_storage_space) }
                    setState(RecordingState.STOPPED)
                    return
                }
                if (!permissions.hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    Logger.warn("Access to the microphone has been disabled")
                    scope.launch { sleepFlow.emit(R.string.microphone_access_disabled) }
                    setState(RecordingState.STOPPED)
                    return
                }
                // Checks run in order storage, permission, microphone. The first failure emits its
                // message and goes to STOPPED, which then moves on to INITIALIZED.
                if (!Recorder.isRunning) {
                    Logger.error("ERROR: Microphone is not started! Monitoring cannot continue!")
                    scope.launch { sleepFlow.emit(R.string.microphone_not_started) }
                    setState(RecordingState.STOPPED)
                    return
                }
                setState(RecordingState.ACTIVATION_DELAY)
            }
            RecordingState.ACTIVATION_DELAY -> {
                // The report directory is named from the current epoch second in hex. An existing
                // one is deleted first; File.delete fails on a non-empty directory, and mkdirs
                // then returns false, so the session stops.
                Recorder.sessionRecorder = null
                startTime = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
                val date = LocalDateTime.now()
                val id = AppUtils.toHexEpochSecond(date)
                val dir = AppUtils.appendPathComponent(ServiceLocator.rootPath(), id)
                val file = File(dir)
                if (file.exists()) {
                    if (file.delete()) {
                        Logger.info("Report directory $dir has been deleted.")
                    } else {
                        Logger.error("ERROR: Unable to delete report directory $dir.")
                    }
                }
                val created = file.mkdirs()
                if (created) {
                    Logger.info("Report directory $dir has been created.")
                    reportDirectory = dir
                } else {
                    Logger.error("ERROR: Unable to create report directory $dir.")
                }
                if (!created) {
                    setState(RecordingState.STOPPED)
                    return
                }
                // The new report starts with the same time as start and end.
                currentReport = Report(date, date, 0L, 0L, null, null, null, null, null, 1528)
                scope.launch(block = SoundDurationSaver(this))
                if (sdkVersion >= Build.VERSION_CODES.O) {
                    val intent = Intent(app, MonitoringService::class.java)
                    intent.action = "actionStart"
                    app.startService(intent)
                }
                // With a delay of 30 minutes, the report gets 1,800,000 ms and a timer task runs
                // at once and then every second. Without the delay mode, the session goes straight
                // to SLEEPY_SOUNDS or MONITORING.
                activationDelay = if (isActivationDelayMode) {
                    settings.activationDelayState.value
                } else {
                    0.toDuration(DurationUnit.SECONDS)
                }
                if (isActivationDelayMode) {
                    Logger.info(
                        "Activation delay for " + settings.activationDelayState.value
                    )
                    val delayMillis =
                        settings.activationDelayState.value.inWholeMilliseconds
                    currentReport =
                        currentReport?.let { Report.copy(it, 0L, null, delayMillis, null, null, null, 0L, null, 1765) }
                    // Timer(false) runs its task on a non-daemon thread.
                    val timer = Timer(false).apply {
                        scheduleAtFixedRate(
                            ActionTimerTask(2, this@SleepMonitor), 0, 1000
                        )
                    }
                    activationTimer = timer
                } else {
                    if (isTorreFenMode) {
                        setState(RecordingState.SLEEPY_SOUNDS)
                    } else {
                        setState(RecordingState.MONITORING)
                    }
                }
            }
            RecordingState.SLEEPY_SOUNDS -> {
                scope.launch {
                    eventFlow.send(RecordingState.SLEEPY_SOUNDS)
                }
                scope.launch { SoundFileExporter(this@SleepMonitor).invokeSuspend() }
                // A value of minus one minute means sleepy sounds play all night with no timer.
                // Any other value, e.g. 45 minutes, schedules stopTorreFen after 2,700,000 ms,
                // which returns the state to MONITORING.
                val delay = settings.selectedFactorsState.value
                if (delay == (-1).toDuration(DurationUnit.MINUTES)) {
                    Logger.info("Manual sleepy sounds - playing all night")
                } else {
                    val delay = settings.selectedFactorsState.value
                    Logger.info("Manual sleepy sounds - playing for $delay")
                    sleepyTimer = AppUtils.scheduleDelayed(
                        delay.inWholeMilliseconds
                    ) { stopTorreFen() }
                    manualSleepyPlaying = true
                }
            }
            RecordingState.MONITORING -> {
                val powerManager =
                    app.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (powerManager.isPowerSaveMode) {
                    Logger.info("Monitoring with battery saver!")
                }
                if (isTorreFenMode) {
                    // In sleepy sounds mode, the report gets the time from report start to now
                    // minus the activation delay, e.g. a start at 22:00, now 22:45 and no delay
                    // give 2,700,000 ms.
                    currentReport?.let {
                        val now = LocalDateTime.now()
                        val activationTime =
                            fromRawValue(AppUtils.durationBetween(it.startTime, now)).inWholeMilliseconds
                        val duration = activationTime - it.activationDelayMillis
                        currentReport = Report.copy(it, 0L, null, 0L, null, null, null, duration, null, 1261)
                    }
                }
                scope.launch { eventFlow.send(RecordingState.MONITORING) }
                awaitingSave = false
                // A fresh detector per monitoring phase starts with no open loud run, no last noise and
                // empty energies, sharing the session start time.
                val recorder = SnoreDetector(app, this).apply {
                    enabled = true
                    snoringStartTime = rawValue(this@SleepMonitor.startTime)
                    noiseStartTime = rawValue(0.toDuration(DurationUnit.SECONDS))
                    lastNoiseTime = rawValue(0.toDuration(DurationUnit.SECONDS))
                    recentEnergies = ArrayList()
                }
                // Both static references are cleared again when monitoring stops.
                Recorder.activeRecorder = recorder
                Recorder.sessionRecorder = this
            }
            RecordingState.MONITOR_STOPPED -> {
                // The detector is disabled and its energies dropped before the reference is
                // removed.
                Recorder.sessionRecorder = null
                Recorder.activeRecorder?.apply {
                    enabled = false
                    recentEnergies = null
                }
                Recorder.activeRecorder = null
                if (sdkVersion >= Build.VERSION_CODES.O) {
                    val intent2 = Intent(app, MonitoringService::class.java)
                    intent2.action = "actionStop"
                    app.startService(intent2)
                }
                Logger.info("Previous sleep center state is " + prevState.name)
                // Stopping during the delay or the sleepy sounds skips saving a recording and the
                // report, and goes straight to STOPPED.
                if (prevState === RecordingState.ACTIVATION_DELAY) {
                    activationTimer?.cancel()
                    activationTimer = null
                    setState(RecordingState.STOPPED)
                    return
                }
                if (prevState === RecordingState.SLEEPY_SOUNDS) {
                    stopTorreFen()
                    setState(RecordingState.STOPPED)
                    return
                }
                // A recording is saved only when the buffer reports recording, the recording
                // setting is on and no limited sleepy sounds are playing; a draining buffer uses
                // lastTime as the end.
                if (recordingEnabledFlow.value && settings.useRecordingState.value && !manualSleepyPlaying) {
                    if (recordingBuffer.draining) {
                        saveRecording(lastTime)
                    } else {
                        saveRecording(null)
                    }
                }
                pendingTime = null
                awaitingSave = false
                // The report is stamped with its end time before the next step.
                currentReport = currentReport?.let { Report.copy(it, 0L, LocalDateTime.now(), 0L, null, null, null, 0L, null, 1769) }
                // With the reminder setting on, the session waits in WAITING_FOR_WAKE_UP_MOOD, and
                // nothing here saves the report for that path.
                if (settings.useReminderState.value) {
                    setState(RecordingState.WAITING_FOR_WAKE_UP_MOOD)
                } else {
                    setState(RecordingState.SAVING_REPORT)
                }
            }
            RecordingState.SAVING_REPORT -> {
                // The save runs in the background while the state moves on at once to STOPPED and
                // INITIALIZED; the startTime check in saveCurrentReport protects a session started
                // meanwhile.
                scope.launch { saveCurrentReport() }
                setState(RecordingState.STOPPED)
            }
            // STOPPED never stays, and moves on to INITIALIZED at once. States without a branch
            // cause no reaction.
            RecordingState.STOPPED -> setState(RecordingState.INITIALIZED)
            else -> {}
        }
    }
}
