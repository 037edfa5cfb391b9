/*
 * Keeps the recordings grouped by day and drives their playback, multi-selection, renaming and
 * sharing. The grouped map follows the repository flow started in init. Events come in through
 * `handleEvent` (or `onEvent`), and one-off UI requests go out through a channel exposed as
 * `events`. Playback state is a date plus a zero-based index into that day's list, while click
 * events carry one-based positions, so `playRecordingAt` subtracts one. The `PlaybackCallback`
 * methods `onPosition` and `onActiveChanged` update progress and may advance to the next
 * recording, and a lifecycle stop halts playback.
 */
package app.garveTia.ui

import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.PlaybackCallback
import app.billing.ProductRepository
import app.dao.RecordingController
import app.dao.RecordingSender
import app.gltexture.NewsBinding
import app.home.screen.HomeEvent
import app.common.AtomicHelper
import time.fromRawValue
import app.sleep.entity.Recording
import app.sleep.relation.RecordingWithReport
import app.settings.flow.SettingsRepository
import java.time.LocalDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

open class RecordingPlayerViewModel(
    val recordingRepository: NewsBinding,
    private val settingsRepository: SettingsRepository,
    private val purchasesRepository: ProductRepository,
    val player: RecordingController,
    private val sender: RecordingSender
) : ViewModel(), PlaybackCallback, DefaultLifecycleObserver {

    /**
     * Recordings per day, replaced on each repository emission and locally by `replaceRecording`.
     * List order defines the indices used for playback.
     */
    private val recordingsByDate = MutableStateFlow<Map<LocalDate, List<RecordingWithReport>>>(emptyMap())
    val recordingsState = recordingsByDate.asStateFlow()
    /**
     * True until the first repository emission arrives.
     */
    private val isLoading = MutableStateFlow(true)
    val loadingState = isLoading.asStateFlow()
    private val isSelectionMode = MutableStateFlow(false)
    val selectionModeState = isSelectionMode.asStateFlow()
    private val selectedRecordings = MutableStateFlow<List<Recording>>(emptyList())
    val selectedItems = selectedRecordings.asStateFlow()
    /**
     * A `recordingIdx` of -1 means nothing is playing. The date is kept after playback ends.
     */
    val playbackPosition = MutableStateFlow(PlayingState())
    val playingState = playbackPosition.asStateFlow()
    /**
     * Fraction of the current recording still remaining, or -1f when nothing is playing.
     */
    val playbackProgress = MutableStateFlow(-1f)
    val progressState = playbackProgress.asStateFlow()

    /**
     * `Channel()` is a rendezvous channel, so `send` suspends until a collector of `events` takes
     * the value. That is why every send runs inside `viewModelScope.launch`.
     */
    private val eventChannel = Channel<Any>()
    val events = eventChannel.receiveAsFlow()

    // The names the favorites fragment and its collectors read the states by.
    val recordingsByDateState get() = recordingsState
    val isLoadingState get() = loadingState
    val isSelectionModeState get() = selectionModeState
    val selectedRecordingsState get() = selectedItems
    val playbackPositionState get() = playingState
    val playbackProgressState get() = progressState

    fun onEvent(event: AtomicHelper) = handleEvent(event)

    init {
        // Stores this view model in the player's `extra` before collection starts.
        player.extra = this
        viewModelScope.launch {
            // Runs for the view model's lifetime. Each new grouping overwrites the map, including
            // in-memory changes made by `replaceRecording`.
            recordingRepository.getGarveTiaByDate().collect { grouped ->
                recordingsByDate.value = grouped
                isLoading.value = false
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        player.stopPlayback(false)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    /** LoudnessTask passes the position as a raw kotlin Duration. */
    override fun onPosition(position: Long) = onPosition(fromRawValue(position))

    fun onPosition(position: Duration) {
        val duration = fromRawValue(player.durationMs)
        // Avoids dividing by zero while the duration is not positive; progress then keeps its last
        // value. Example: 60 s total at 15 s gives (60 - 15) / 60 = 0.75.
        if (duration > 0.seconds) {
            val progress = ((duration - position) / duration).toFloat()
            playbackProgress.value = progress
        }
    }

    override fun onActiveChanged(active: Boolean) {
        // Read before the reset below sets `recordingIdx` to -1. If index 2 was playing,
        // `newIndex` is 3, the zero-based slot of the next recording.
        val newIndex = playbackPosition.value.recordingIdx + 1

        playbackProgress.value = -1f
        playbackPosition.update {
            PlayingState(it.date, -1)
        }

        // Auto-advance runs only when the `useAlarmFlow` setting is on and playback has become
        // inactive.
        if (settingsRepository.useAlarmFlow.value && !active) {
            viewModelScope.launch {
                // Continue with the next recording of the same day, if there is one
                val date = playbackPosition.value.date
                // `playRecordingAt` expects a one-based position, hence `newIndex + 1`. With 5
                // recordings and index 2 finished, 3 < 5 plays position 4 (index 3). After index 4
                // finishes, 5 is not < 5 and playback stops.
                if (newIndex < recordingsByDate.value[date].orEmpty().size) {
                    playRecordingAt(date, newIndex + 1)
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    private suspend fun shareSelected() {
        // Users without premium get the purchase screen, and both the selection and selection mode
        // stay as they were.
        if (!purchasesRepository.isPremium.first()) {
            eventChannel.send(ShowPurchaseScreen)
            return
        }

        val recordingPaths = selectedRecordings.value.map { it.audioFilePath }
        val intent = sender.createZipShareIntent(recordingPaths)
        eventChannel.send(StartSendRecordingsZipEvent(intent))
        // Selection mode ends after sharing, but `selectedRecordings` keeps its contents.
        isSelectionMode.value = false
    }

    private fun replaceRecording(recording: Recording) {
        // Matches by id across every day and keeps the existing report, so grouping and positions
        // are unchanged.
        recordingsByDate.value = recordingsByDate.value.mapValues { (_, list) ->
            list.map {
                if (it.recording.id == recording.id) {
                    RecordingWithReport(recording, it.report)
                } else {
                    it
                }
            }
        }
    }

    fun handleEvent(event: AtomicHelper) {
        when (event) {
            is ActionModeCanceled -> {
                isSelectionMode.value = false
                selectedRecordings.value = emptyList()
            }
            is SelectAllClicked -> {
                // Selects every recording of every day but does not switch selection mode on.
                selectedRecordings.value = recordingsByDate.value.values.flatten().map { it.recording }
            }
            is RecordingClicked -> {
                if (isSelectionMode.value) {
                    toggleSelection(event.recording)
                } else {
                    // The day comes from the recording's start time and must match a key of the
                    // grouped map for playback to start.
                    val date = LocalDate.from(event.recording.startTime)
                    if (player.isPlaying()) {
                        // If the same row is already playing, it seeks instead of restarting;
                        // `event.position` is one-based and the stored index zero-based. Example:
                        // a 90 s recording with `normalizedX` 0.5 seeks to 45 s, i.e.
                        // seekTo(45000).
                        if (playbackPosition.value.recordingIdx == event.position - 1) {
                            val seconds = fromRawValue(player.durationMs).toDouble(DurationUnit.SECONDS) * event.normalizedX
                            val duration = seconds.seconds
                            // A null delegate skips the seek.
                            val state = player.delegate as MediaPlayer?
                            state?.seekTo(duration.inWholeMilliseconds.toInt())
                        } else {
                            if (player.isPlaying()) {
                                player.stopPlayback(true)
                            }
                            playRecordingAt(date, event.position)
                        }
                    } else {
                        playRecordingAt(date, event.position)
                    }
                }
            }
            is RecordingLongClicked -> {
                isSelectionMode.value = true
                toggleSelection(event.recording)
            }
            is RenameRecordingClicked -> {
                viewModelScope.launch {
                    eventChannel.send(ShowRenameDialog(event.recording))
                }
            }
            is PlayButtonClicked -> {
                if (player.isPlaying()) {
                    // Tapping the play button of the row already playing stops it. Any other row
                    // stops the current recording and starts the tapped one.
                    if (event.position - 1 != playbackPosition.value.recordingIdx) {
                        if (player.isPlaying()) {
                            player.stopPlayback(true)
                        }
                        playRecordingAt(event.date, event.position)
                    } else {
                        if (player.isPlaying()) {
                            player.stopPlayback(true)
                        }
                    }
                } else {
                    playRecordingAt(event.date, event.position)
                }
            }
            is ResetEvent -> {
                // Updates only the in-memory map; nothing is written to the repository.
                viewModelScope.launch {
                    replaceRecording(event.recording)
                }
            }
            is ConfirmRenameRecording -> {
                viewModelScope.launch {
                    // Persisted first, then mirrored into the in-memory list.
                    // Mask 1568 keeps isFavorite, isLocked and trashedAt; only the name changes.
                    val renamed = Recording.copy(event.recording, event.newName, false, false, null, 1568)
                    recordingRepository.update(renamed)
                    replaceRecording(renamed)
                }
            }
            is ShareRecordingClicked -> {
                viewModelScope.launch {
                    // A single recording is shared without the premium check that guards the zip
                    // share.
                    val intent = sender.createShareIntent(listOf(event.recording.audioFilePath))
                    eventChannel.send(ShareRecordingEvent(intent))
                }
            }
            is ShareRecordingsClicked -> {
                viewModelScope.launch {
                    // Shares the whole selection without a premium check. Selection mode ends, but
                    // the selected list is kept.
                    val recordingPaths = selectedRecordings.value.map { it.audioFilePath }
                    eventChannel.send(ShareRecordingEvent(sender.createShareIntent(recordingPaths)))
                    isSelectionMode.value = false
                }
            }
            is ShareRecordingsZipClicked -> {
                viewModelScope.launch {
                    shareSelected()
                }
            }
            is BuyFullVersionClicked -> {
                viewModelScope.launch {
                    eventChannel.send(ShowPurchaseScreen)
                }
            }
        }
    }

    private fun playRecordingAt(date: LocalDate, index: Int) {
        if (player.isPlaying()) {
            // Any current playback stops before the lookup, so an unknown date below still leaves
            // the player stopped.
            player.stopPlayback(false)
        }

        // Converts the one-based event position to a list index: position 1 becomes index 0.
        val i = index - 1
        viewModelScope.launch {
        }

        // An unknown date returns without playing or changing `playbackPosition`.
        val recording = recordingsByDate.value[date]?.get(i)?.recording ?: return

        try {
            player.play(recording.audioFilePath, null)
            // `PlayingState` changes only after `play` returns normally. If it throws, the
            // previous state stays and `PlaybackError` is sent.
            playbackPosition.update {
                PlayingState(date, i)
            }
        } catch (e: Exception) {
            viewModelScope.launch {
                eventChannel.send(PlaybackError)
            }
        }
    }

    private fun toggleSelection(recording: Recording) {
        // Membership uses `Recording` equality. Clicking a selected recording removes it, and
        // clicking any other adds it.
        selectedRecordings.update { currentList ->
            val mutableList = if (recording in currentList) {
                currentList - recording
            } else {
                currentList + recording
            }
            mutableList
        }
        // Removing the last selected recording leaves selection mode; deselecting the only
        // selected item ends the action mode.
        if (selectedRecordings.value.isEmpty()) {
            isSelectionMode.value = false
        }
    }
}
