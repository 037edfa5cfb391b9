/*
 * Drives a screen that shows one or more recordings as waveforms. The user can pick one, play a
 * chosen range, trim it again and again, and share the result as audio or as a video with a cover
 * image. Each recording id maps to a stack of RecordingWaveform edits, and the top of the selected
 * recording's stack is uiState. One action pushes a new trim and another pops the top edit. Range
 * handles are fractions from 0 to 1 of the current waveform span, and getRangeStartTime and
 * getRangeEndTime turn them into Durations. Sharing writes every stack top into the app temp
 * directory and then sends a share intent through the event channel.
 */
package app.recording

import android.graphics.Bitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.PlaybackCallback
import app.audio.VideoExporter
import app.dao.RecordingController
import app.gltexture.NewsBinding
import app.media.AppRepository
import app.media.WaveformLoader
import app.media.addExtension
import app.media.joinPath
import app.media.removeExtension
import app.media.substringAfterSlash
import app.sleep.relation.RecordingWithReport
import app.sort.Logger
import com.briletix.sleepcenter.App
import com.briletix.sleepcenter.R
import com.google.android.gms.internal.measurement.j1_2
import java.io.File
import java.time.format.DateTimeFormatter
import java.util.Stack
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * sender and player have the same type but different jobs: sender only builds share intents, while
 * player plays audio and is given this object as its extra.
 */
class RecordingsViewModel(
    recordingIds: List<Long>,
    private val recordingRepository: NewsBinding,
    private val audioUtils: VideoExporter,
    private val bitmapHelper: AppRepository,
    private val sender: RecordingController,
    private val player: RecordingController,

    ) :
    ViewModel(), PlaybackCallback, DefaultLifecycleObserver {

    /**
     * Filled once in init. Click events are resolved against this list, so the selected value is
     * always one of these instances or null.
     */
    private val recordings = MutableStateFlow<List<RecordingWithReport>>(emptyList())
    val recordingsFlow = recordings.asStateFlow()

    private val selectedRecording = MutableStateFlow<RecordingWithReport?>(null)
    val selectedRecordingFlow = selectedRecording.asStateFlow()

    /**
     * Holds the edit history for each recording id, and the bottom entry is the full-length
     * waveform pushed in init. Every edit builds a new map and a new stack instead of changing the
     * current ones, because setting a StateFlow to the same mutated instance would not emit.
     */
    private val recordingStacks = MutableStateFlow<Map<Long, Stack<RecordingWaveform>>>(emptyMap())

    // Latest edit of the currently selected recording
    val uiState: StateFlow<RecordingWaveform?> = combine(
        recordingStacks, selectedRecording
    ) { stacks, selected ->
        selected?.let { stacks[it.recording.id]?.lastOrNull() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)


    /**
     * Playback marker as a fraction. The value -1 means no marker; onActiveChanged resets it and
     * onPosition sets it.
     */
    private val trimStart = MutableStateFlow(-1f)
    val trimStartFlow = trimStart.asStateFlow()


    private val isPlaying = MutableStateFlow(false)
    val isPlayingFlow = isPlaying.asStateFlow()

    /**
     * rangeStart and rangeEnd are fractions of the current waveform span, not of the whole file.
     * They go back to 0 and 1 whenever the selection changes or an edit is pushed or popped.
     */
    private val rangeStart = MutableStateFlow(0f)
    val rangeStartFlow = rangeStart.asStateFlow()

    private val rangeEnd = MutableStateFlow(1f)
    val rangeEndFlow = rangeEnd.asStateFlow()

    private val isBusy = MutableStateFlow(false)
    val isBusyFlow = isBusy.asStateFlow()

    /**
     * Emits the top of every stack. isBusy is combined only so that the list is emitted again when
     * playback starts or stops.
     */
    val exportState: Flow<List<RecordingWaveform>> = combine(
        recordingStacks, isBusy
    ) { stacks, _ ->
        stacks.values.mapNotNull { it.lastOrNull() }
    }

    /**
     * False while no waveform is shown or both handles sit at the same spot. For example, start
     * 0.3 and end 0.3 gives false.
     */
    val canSave: Flow<Boolean> =
        combine(rangeStart, rangeEnd, uiState) { start, end, recordingWaveform ->
            recordingWaveform != null && start != end
        }

    /**
     * A rendezvous channel: send in shareAudio and shareVideo suspends until the UI takes the
     * event, and each event reaches only one collector.
     */
    private val eventChannel = Channel<j1_2>()
    val events = eventChannel.receiveAsFlow()

    init {
        player.extra = this
        viewModelScope.launch {
            // Loading runs asynchronously, so until it finishes the flows hold an empty list, an
            // empty map and null.
            val loaded = recordingRepository.getRecordings(recordingIds)
            recordings.value = loaded
            // Each stack starts with one waveform covering the whole duration, which takes the
            // cheap path in trimRecordings and reuses the stored waveform data. If ids repeat,
            // associate keeps the last one.
            recordingStacks.value = loaded.associate { recording ->
                recording.recording.id to Stack<RecordingWaveform>().apply {
                    push(trimRecordings(recording, 0.seconds, recording.recording.duration))
                }
            }
            // This is null for an empty list. Setting it fires the onEach below.
            selectedRecording.value = loaded.firstOrNull()
        }
        // The collector also receives the current value when it starts, so it runs once with null
        // before loading ends. After that it stops playback and resets the handles on every
        // selection change.
        selectedRecording
            .onEach {
                stopPlayback()
                resetRange()
            }
            .launchIn(this.viewModelScope)

    }


    /**
     * Offsets are absolute positions in the audio file. Only the exact full span reuses the stored
     * waveformData; any other span decodes the file again on the IO dispatcher.
     */
    private suspend fun trimRecordings(
        recording: RecordingWithReport,
        startOffset: Duration,
        endOffset: Duration
    ): RecordingWaveform {
        // The untrimmed recording already has its waveform
        val data = if (startOffset == 0.seconds && endOffset == recording.recording.duration) {
            recording.recording.waveformData
        } else {
            withContext(Dispatchers.IO) {
                WaveformLoader(
                    recording.recording.audioFilePath,
                    startOffset,
                    endOffset
                ).load()
            }
        }
        return RecordingWaveform(recording, startOffset, endOffset, data)
    }


    suspend fun shareAudio() {
        Logger.debug("Sharing recordings as audio")

        // Exports every stack top into the temp directory. A null result means at least one trim
        // failed, and then nothing is shared.
        val trimResults = collectRecordings(true)

        if (trimResults != null) {
            val shareableRecordings: List<String> =
                trimResults.map { trimResult -> trimResult.audioFilePath }

            if (shareableRecordings.isNotEmpty()) {
                val shareIntent = sender.createShareIntent(shareableRecordings)
                val syncItem = OnShareIntentReadyEvent(shareIntent)
                this.eventChannel.send(syncItem)
            }
        }
    }

    /**
     * Renders one 960x720 cover video for each exported file. A failed render only drops that
     * file, while a null from collectRecordings means nothing is rendered at all.
     */
    suspend fun shareVideo() {
        Logger.debug("Sharing recordings as video")

        val collectRecordings = collectRecordings(true)
        val converted = ArrayList<String>()
        if (collectRecordings != null) {
            collectRecordings.forEach {
                val inputPath = it.audioFilePath
                val outputFileName =
                    inputPath.substringAfterSlash().removeExtension().addExtension("mp4")
                val outputPath = App.tempDir.joinPath(outputFileName)
                val cover = bitmapHelper.getBitmapById(R.drawable.wallpaper_sleep_science4)
                val desiredWidth = 960
                val desiredHeight = 720
                // Filtering is off, so scaling uses nearest-neighbour sampling, and the cover is
                // stretched to 960x720 whatever its aspect ratio.
                val scaledImage =
                    Bitmap.createScaledBitmap(cover, desiredWidth, desiredHeight, false)
                val success = audioUtils.renderCoverVideo(
                    outputPath, scaledImage, inputPath, it.durationMs
                )
                if (success) {
                    converted.add(outputPath)
                }
            }
        }

        if (converted.isNotEmpty()) {
            val shareIntent = sender.createShareIntent(converted)
            val syncItem = OnShareIntentReadyEvent(shareIntent)
            this.eventChannel.send(syncItem)
        }
    }


    /**
     * Deletes every entry directly inside App.tempDir, not only the files this class wrote.
     * listFiles returns null when the path is not a directory, and then nothing happens. A failed
     * delete is logged and not retried.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val tempDirectory = App.tempDir
        val tempDir = File(tempDirectory)
        val tempFiles = tempDir.listFiles()
        tempFiles?.forEach { file ->
            Logger.debug("Deleting temp file ${file.absolutePath}")
            val success = file.delete()
            if (!success) {
                Logger.error("ERROR: Removing temp file ${file.absolutePath} failed!")
            }
        }
    }


    /**
     * Any change of the player's active state, on or off, clears the marker and the busy flag.
     */
    override fun onActiveChanged(active: Boolean) {
        trimStart.value = -1f
        isBusy.value = false
    }

    override fun onPause(owner: LifecycleOwner) {
        // Unlike stopPlayback below, this calls the player even when it is not playing, and it
        // leaves isBusy unchanged.
        player.stopPlayback(false)
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
    }


    override fun onPosition(position: Duration) {
        val waveform = uiState.value ?: return

        // The end check uses the player's own position, not the position argument. If there is no
        // media player, it counts as 0.
        val current = (player.mediaPlayer?.currentPosition?.milliseconds) ?: 0.milliseconds

        // getRangeEndTime is relative to the waveform start, so startOffset is added. For example,
        // startOffset 10s, span 60s and rangeEnd 0.5 stop playback at 40s of the file.
        if (current >= getRangeEndTime() + waveform.startOffset) {
            stopPlayback()
            return
        }
        val span = waveform.endOffset - waveform.startOffset
        // Skips a zero span so the division below cannot divide by zero.
        if (span > 0.seconds) {

            // Worked example: duration 100s, position 30s, startOffset 10s and endOffset 70s give
            // diff 60s and span 60s, so the marker is 1.0.
            val diff = waveform.recording.recording.duration - position - waveform.startOffset
            trimStart.value = (diff / span).toFloat()
        }

    }


    /**
     * Returns an offset within the current waveform. For example, a span of 60s with rangeStart
     * 0.25 gives 15s. Going through Float keeps only about seven significant digits of the
     * nanosecond count.
     */
    fun getRangeStartTime(): Duration {
        val waveform = uiState.value
        if (waveform == null) {
            return 0.seconds
        }
        val f =
            (waveform.endOffset - waveform.startOffset).inWholeNanoseconds.toFloat()
        return (rangeStart.value * f).toDouble().nanoseconds
    }


    /**
     * Same conversion as getRangeStartTime, but for the end handle. It returns zero when no
     * waveform is shown.
     */
    fun getRangeEndTime(): Duration {
        val waveform = uiState.value
        if (waveform == null) {
            return 0.seconds
        }
        val f =
            (waveform.endOffset - waveform.startOffset).inWholeNanoseconds.toFloat()
        return (rangeEnd.value * f).toDouble().nanoseconds
    }


    fun handleAction(action: j1_2) {
        when (action) {
            is OnRecordingClickedEvent -> {
                val recording = action.recording
                // An id that is not in the loaded list sets the selection to null.
                selectedRecording.value =
                    recordings.value.firstOrNull { it.recording.id == recording.id }

            }

            is OnPlayClickedEvent -> {
                // Ignored while the player is already playing. The start position is the waveform
                // start plus the start handle, so startOffset 10s, span 60s and rangeStart 0.5
                // start playback at 40s.
                if (!player.isPlaying()) {
                    val waveform = uiState.value
                    if (waveform == null) return
                    val recording = waveform.recording.recording
                    try {
                        val current = uiState.value
                        val offset = if (current != null) {
                            current.startOffset + getRangeStartTime()
                        } else {
                            null
                        }
                        player.startPlayback(recording.audioFilePath, offset)
                        isBusy.value = true
                    } catch (e: Exception) {
                        // If startPlayback throws, a stop attempt is launched and isBusy stays
                        // false.
                        viewModelScope.launch {
                            stopPlayback()
                        }
                    }
                }
            }

            is OnStopClickedEvent -> {
                stopPlayback()
            }

            is OnUndoClickedEvent -> {
                // Pushes a new edit for the selected handles. With startOffset 10s, span 60s and a
                // range of 0.25 to 0.75, the new waveform covers 25s to 55s of the file.
                viewModelScope.launch {
                    val waveform = uiState.value ?: return@launch
                    val trimmed = trimRecordings(
                        waveform.recording,
                        waveform.startOffset + getRangeStartTime(),
                        waveform.startOffset + getRangeEndTime()
                    )
                    val recordingId = waveform.recording.recording.id
                    // The map and the stack are copied so that recordingStacks gets a new value
                    // and emits.
                    val map = LinkedHashMap(recordingStacks.value)
                    val stack = Stack<RecordingWaveform>()
                    stack.addAll(map[recordingId] ?: Stack<RecordingWaveform>())
                    stack.push(trimmed)
                    map[recordingId] = stack
                    recordingStacks.value = map
                    resetRange()
                }
            }

            is OnTrimClickedEvent -> {
                // Pops the top edit off a copied stack, so the previous edit becomes uiState
                // again.
                val waveform = uiState.value
                if (waveform != null) {
                    val recording = waveform.recording.recording
                    val map = LinkedHashMap(recordingStacks.value)
                    val recordingId = recording.id
                    val existing = map[recordingId] ?: Stack<RecordingWaveform>()
                    val stack = Stack<RecordingWaveform>()
                    stack.addAll(existing)
                    stack.pop()
                    map.put(recordingId, stack)
                    recordingStacks.value = map
                }
                // This runs even when no waveform is selected.
                resetRange()
            }

            is OnShareAsAudioClickedEvent -> {
                viewModelScope.launch { shareAudio() }
            }

            is OnShareAsVideoClickedEvent -> {
                viewModelScope.launch { shareVideo() }
            }

            is OnStartTrimmerMovedEvent -> {
                // The ratio is stored as given. Nothing here clamps it or makes sure start stays
                // below end.
                val f = (action).xRatio
                rangeStart.value = f
            }

            is OnStopTrimmerMovedEvent -> {
                val f = (action).xRatio
                rangeEnd.value = f
            }
        }
    }

    fun resetRange() {
        rangeStart.value = 0f
        rangeEnd.value = 1f
    }

    /**
     * Acts only while the player reports that it is playing, so isBusy is cleared only in that
     * case.
     */
    fun stopPlayback() {
        if (player.isPlaying()) {
            player.stopPlayback(true)
            isBusy.value = false
        }
    }


    // Returns null if any of the trim jobs failed
    private suspend fun collectRecordings(doExport: Boolean): List<TrimResult>? {
        // Counts the async trims that succeeded, so the total can be compared with the number of
        // jobs at the end.
        val successTrimCounter = AtomicInteger(0)
        val trimJobs = mutableListOf<Deferred<TrimResult?>>()
        val partialResults = mutableListOf<TrimResult>()

        val tempDirectory = App.tempDir

        // In export mode the file name is reportId formatted with this pattern, plus the source
        // file's extension.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss")

        // Covers every loaded recording, not just the selected one.
        for ((_, waveformStack) in recordingStacks.value) {

            // Get last item from stack
            val rw: RecordingWaveform = waveformStack.peek()
            val recording = rw.recording.recording
            val duration = rw.endOffset - rw.startOffset

            val audioSourcePath = recording.audioFilePath

            // Without export, recordings that were never edited are returned at their original
            // path and not copied.
            if (!doExport && waveformStack.size <= 1) {
                partialResults.add(TrimResult(audioSourcePath, duration))
                continue
            }

            val outputFile = if (doExport) {
                val prefix = rw.recording.recording.reportId.format(formatter)
                val extension = audioSourcePath.substringAfterLast(".", "")
                tempDirectory.joinPath(prefix.addExtension(extension))
            } else {
                tempDirectory.joinPath(
                    audioSourcePath.substringAfterSlash()
                )
            }

            // Edited recordings are trimmed concurrently on viewModelScope, while unedited ones
            // are copied right away in this coroutine.
            if (waveformStack.size > 1) {
                val trimJob = viewModelScope.async {
                    val trimmed = audioUtils.trimAudio(
                        audioSourcePath, outputFile, rw.startOffset, rw.endOffset
                    )
                    if (trimmed) TrimResult(outputFile, rw.endOffset - rw.startOffset) else null
                }
                trimJobs.add(trimJob)
            } else {

                // copyTo refuses to overwrite an existing file, which is why any existing file is
                // deleted first.
                val outFile = File(outputFile)

                if (outFile.exists()) {
                    Logger.warn("WARNING: Output file $outputFile already exists! It will be overwritten.")
                    val success = outFile.delete()
                    if (!success) {
                        Logger.error("ERROR: Deleting file $outputFile failed!")
                    }
                }

                try {
                    File(audioSourcePath).copyTo(outFile)
                    partialResults.add(
                        TrimResult(
                            outputFile,
                            duration
                        )
                    )
                } catch (e: Exception) {
                    // Rethrows if the coroutine was cancelled. Otherwise a failed copy only leaves
                    // that recording out, and the result can still be non-null.
                    coroutineContext.ensureActive()
                    Logger.error("ERROR: Copying file $audioSourcePath to $outputFile failed!")
                }
            }
        }


        if (trimJobs.isEmpty()) {
            return partialResults
        } else {
            // awaitAll rethrows if a job throws. A null result counts as a failed trim.
            trimJobs.awaitAll().forEach { trimResult ->
                if (trimResult != null) {
                    successTrimCounter.incrementAndGet()
                    partialResults.add(trimResult)
                }
            }
        }
        // For example, if 2 of 3 trims succeed, the result is null, and the copied files are
        // dropped as well.
        return if (successTrimCounter.get() == trimJobs.size) {
            partialResults
        } else {
            null
        }
    }


}
