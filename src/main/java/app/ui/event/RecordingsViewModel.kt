/*
 * Backs a report detail screen that lists one report's audio recordings, plays them and lays them
 * on an hourly time chart. The report is chosen by an index into reportRepository's report list,
 * and currentRecording, positionState and favoriteState are all re-derived from that index. The
 * recording list, selection and seek state are plain MutableStateFlows, written here or by the
 * recordingRepository calls that receive this instance. UI actions enter through onEvent, playback
 * progress comes back through the PlaybackCallback overrides, and one-off navigation and feedback
 * leave through eventChannel. The chart reads its axes through the ChartListener overrides, each
 * of which works from currentRecording's latest value.
 */
package app.ui.event

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.PlaybackCallback
import app.billing.ProductRepository
import app.chart.AxisKind
import app.chart.ChartListener
import app.dao.FactorDao
import app.dao.RecordingController
import app.dao.RecordingSender
import app.gltexture.NewsBinding
import app.media.NewsRefresher
import app.media.PreferenceStore
import app.media.durationUntil
import app.settings.flow.SettingsRepository
import app.sleep.entity.Recording
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import time.fromRawValue

class RecordingsViewModel(
    sessionId: Long,
    configurationManager: NewsRefresher,
    private val settingsRepository: SettingsRepository,
    prefsRepository: PreferenceStore,
    purchasesRepository: ProductRepository,
    private val reportRepository: FactorDao,
    private val recordingRepository: NewsBinding,
    @JvmField val player: RecordingController,
    private val sender: RecordingSender,
) : ViewModel(), DefaultLifecycleObserver, PlaybackCallback, ChartListener {

    /**
     * Index of the shown report in reportRepository's list; -1 means none, which makes
     * currentRecording null.
     */
    private val selectedIndex = MutableStateFlow(-1)

    @Suppress("unused")
    @JvmField
    val configuration = configurationManager.buildVersion
    val useAlarmFlow = settingsRepository.useAlarmFlow
    val sortRecordingsFlow = settingsRepository.sortRecordingsFlow
    /**
     * With SharingStarted.Lazily the upstream only starts on the first collector, so reads of
     * .value before that (select-all, zip sharing) see false and take the lite-version path.
     */
    private val isFullVersion = purchasesRepository.isFullVersionOrAdmin.stateIn(
        viewModelScope, SharingStarted.Lazily, false
    )

    /**
     * flatMapLatest drops the previous list subscription whenever the index changes. getOrNull
     * yields null for -1 or any index past the end instead of throwing.
     */
    @JvmField val currentRecording = selectedIndex.flatMapLatest {
        reportRepository.getReportsWithEvents().map { list -> list.getOrNull(it) }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    @JvmField val recordingItems = MutableStateFlow(emptyList<Recording>())
    val recordingItemsFlow = recordingItems.asStateFlow()

    private val contentType = MutableStateFlow(ReportContentType.RECORDINGS)
    val contentTypeFlow = contentType.asStateFlow()

    @JvmField val selectionMode = MutableStateFlow(false)
    val selectionModeFlow = selectionMode.asStateFlow()

    @JvmField val selectedItems = MutableStateFlow(emptyList<Recording>())
    val selectedItemsFlow = selectedItems.asStateFlow()

    private val seekLocked = MutableStateFlow(false)

    /**
     * Re-queries recordings each time the report changes; a null report passes a null id through
     * to getRecordings.
     */
    val reportRecordings = currentRecording.flatMapLatest { reportWithEvents ->
        recordingRepository.getRecordings(reportWithEvents?.report?.id)
    }

    @JvmField val currentIndex = MutableStateFlow(-1)
    val currentIndexFlow = currentIndex.asStateFlow()

    private val seekOffset = MutableStateFlow(-1f)
    val seekOffsetFlow = seekOffset.asStateFlow()

    @JvmField val seekFraction = MutableStateFlow(-1f)
    val seekFractionFlow = seekFraction.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector takes the
     * event. receiveAsFlow hands each event to exactly one collector.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /** True until the report's recordings are first loaded. */
    @JvmField val loading = MutableStateFlow(true)

    /**
     * Runs after the property initializers above it but before positionState and favoriteState are
     * built. If no report has sessionId, indexOfFirst returns -1 and nothing is shown.
     */
    init {
        // Select the report with the given id
        selectedIndex.value = reportRepository.getReportsWithEvents().value.indexOfFirst {
            it.report.id == sessionId
        }

        // Registering this object as the callback routes onActiveChanged and onPosition back here.
        player.setPlaybackCallback(this)
        viewModelScope.launch { recordingRepository.init(this@RecordingsViewModel) }
    }
    /**
     * True when another report follows the selected one, e.g. with 5 reports, index 3 gives 5 > 4,
     * true, while index 4 gives false.
     */
    val positionState = selectedIndex.flatMapLatest {
        reportRepository.getReportsWithEvents().map { list -> list.size > it + 1 }
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    /**
     * Only re-evaluated when selectedIndex or garveTia emits; the report list is read once per
     * emission via .value and is not subscribed to.
     */
    val favoriteState = selectedIndex.flatMapLatest {
        settingsRepository.garveTia.map { list ->
            val report = reportRepository.getReportsWithEvents().value.getOrNull(it)?.report
            list.contains(report?.id)
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * Stopping on onStop keeps audio from continuing once the screen is no longer visible.
     */
    override fun onStop(owner: LifecycleOwner) {
        player.stopPlayback(false)
    }

    fun onEvent(event: Event) {
        when (event) {
            is OnReportDetailSegmentChanged ->
                when(event.segment) {
                    ReportAnalysisToggleState.STATISTICS ->
                        contentType.value = ReportContentType.STATISTICS
                    ReportAnalysisToggleState.RECORDINGS -> {
                        contentType.value = ReportContentType.RECORDINGS
                    }
                }
            is FactorsClickedEvent -> viewModelScope.launch {
                recordingRepository.performMediaScan(this@RecordingsViewModel)
            }
            is OnWakeUpMoodClicked -> viewModelScope.launch {
                reportRepository.triggerDataRefresh(this@RecordingsViewModel)
            }
            is OnNotesClicked -> viewModelScope.launch {
                recordingRepository.provideSnapshot(this@RecordingsViewModel)
            }
            is AutoplayChangedEvent -> viewModelScope.launch {
                recordingRepository.adjustWindow(event, this@RecordingsViewModel)
            }
            is DeleteReportClickedEvent -> viewModelScope.launch {
                recordingRepository.initializeRange(this@RecordingsViewModel)
            }
            is ConfirmDeleteReportClickedEvent -> viewModelScope.launch {
                recordingRepository.subscribeUpdates(this@RecordingsViewModel)
            }
            is OnSortRecordingsChanged -> viewModelScope.launch {
                recordingRepository.reloadChart(event, this@RecordingsViewModel)
            }
            is OnRecordingClicked -> {
                // In selection mode a tap toggles membership instead of touching playback.
                if (selectionMode.value) {
                    toggleSelected(event.recording)
                } else {
                    if (player.isPlaying()) {
                        // Tapping the row that is already playing seeks within it rather than
                        // restarting. For example, a 120 s recording tapped at normalizedX 0.25
                        // seeks to 30 s, sent as 30000 ms. If mediaPlayer is null, the seek is
                        // skipped.
                        if (currentIndexFlow.value == event.position) {
                            // Seek to the touched fraction of the recording
                            val seekPosition = (fromRawValue(player.getDurationMs())
                                .toDouble(DurationUnit.SECONDS) * event.normalizedX).seconds
                            player.mediaPlayer?.seekTo(seekPosition.inWholeMilliseconds.toInt())
                        } else {
                            pausePlayback()
                            playAt(event.position)
                        }
                    } else {
                        playAt(event.position)
                    }
                }
            }
            is OnRecordingLongClicked -> {
                // A long click always enters selection mode and then toggles the clicked item, so
                // a long click on an already selected item removes it and can leave selection mode
                // again.
                selectionMode.value = true
                toggleSelected(event.recording)
            }
            is OnFavoriteButtonClicked -> viewModelScope.launch {
                recordingRepository.propagateUpdate(event, this@RecordingsViewModel)
            }
            is OnPlayButtonClicked -> {
                // Acts as a toggle: pause when the playing row is pressed again, switch when
                // another row is pressed, and start playback when nothing is playing.
                if (player.isPlaying()) {
                    if (event.position != currentIndexFlow.value) {
                        pausePlayback()
                        playAt(event.position)
                    } else {
                        pausePlayback()
                    }
                } else {
                    playAt(event.position)
                }
            }
            is OnLiteVersionLimitationClicked -> viewModelScope.launch {
                recordingRepository.syncRemote(this@RecordingsViewModel)
            }
            is OnRenameRecordingClicked -> viewModelScope.launch {
                recordingRepository.updateEntry(event, this@RecordingsViewModel)
            }
            is OnShareRecordingClicked -> viewModelScope.launch {
                recordingRepository.logSave(event, this@RecordingsViewModel)
            }
            is DeleteRecordingClickedEvent -> viewModelScope.launch {
                recordingRepository.transferToStorage(event, this@RecordingsViewModel)
            }
            is ConfirmDeleteRecordingClickedEvent -> viewModelScope.launch {
                recordingRepository.bundleExport(event, this@RecordingsViewModel)
            }
            is ConfirmRenameRecordingClickedEvent -> viewModelScope.launch {
                recordingRepository.initiateDeletion(event, this@RecordingsViewModel)
            }
            is ActionModeCanceledEvent -> {
                // Leaving action mode clears the selection so the next long click starts from
                // empty.
                selectionMode.value = false
                selectedItems.value = emptyList()
            }
            is OnSelectAllClicked -> {

                // Lite users only get unlocked recordings selected, so later bulk actions never
                // include locked items.
                selectedItems.value = if (isFullVersion.value)
                    recordingItemsFlow.value
                else
                    recordingItemsFlow.value.filterNot { it.isLocked }
            }
            is OnShareRecordingsClicked -> viewModelScope.launch {
                recordingRepository.queueFile(this@RecordingsViewModel)
            }
            is BuyFullVersionClickedEvent -> viewModelScope.launch {
                recordingRepository.cancel(this@RecordingsViewModel)
            }
            is OnShareRecordingsZipClicked -> viewModelScope.launch {
                shareSelected()
            }
            is DeleteRecordingsClickedEvent -> viewModelScope.launch {
                recordingRepository.extractImportFile(this@RecordingsViewModel)
            }
            is ConfirmDeleteRecordingsClickedEvent -> viewModelScope.launch {
                recordingRepository.syncSettings(this@RecordingsViewModel)
            }
            is OnGraphAreaTouched -> {
                // Touches are ignored while seekLocked is true.
                if (!seekLocked.value) {
                    // closest stays -1 unless some recording edge lies nearer than minDiff, which
                    // starts at the whole report duration.
                    var closest = -1
                    var minDiff = Duration.ZERO
                    currentRecording.value?.report?.let { report ->
                        minDiff = report.duration
                        for ((index, recording) in recordingItemsFlow.value.withIndex()) {
                            // Both edges are measured in seconds from report start, and the nearer
                            // edge counts. For example, with a recording spanning 3600–3720 s and
                            // touchX 3700, the differences are 100 and 20, so diff is 20 s.
                            // Because the comparison uses strict less-than, ties keep the earlier
                            // index.
                            val startDiff = report.startTime.durationUntil(recording.startTime)
                                .toDouble(DurationUnit.SECONDS)
                            val stopDiff = report.startTime.durationUntil(recording.stopTime)
                                .toDouble(DurationUnit.SECONDS)
                            val diff = min(abs(startDiff - event.touchX), abs(stopDiff - event.touchX)).seconds
                            if (diff < minDiff) {
                                minDiff = diff
                                closest = index
                            }
                        }
                        if (closest >= 0) {
                            pausePlayback()
                            viewModelScope.launch {
                                // The offset is taken from the recording's start, not from the
                                // edge that matched.
                                val delta = report.startTime
                                    .durationUntil(recordingItemsFlow.value[closest].startTime)
                                eventChannel.send(
                                    LaunchAndScrollRecordingEvent(
                                        path = recordingItemsFlow.value[closest].audioFilePath,
                                        offset = delta.toDouble(DurationUnit.SECONDS)
                                    )
                                )
                            }
                        }
                    }
                }
            }
            is ArrowUpClickedEvent -> {
                // Both arrows move to the neighbouring report and leave selection mode, because a
                // selection refers to the previous report's recordings.
                selectedIndex.value = selectedIndex.value - 1
                selectionMode.value = false
            }
            is ArrowDownClickedEvent -> {
                selectedIndex.value = selectedIndex.value + 1
                selectionMode.value = false
            }
            else -> Unit
        }
    }

    /**
     * Scrolls the list to index and starts that recording. Only playUri and the steps after it are
     * inside the try, so on failure the user gets ErrorFeedbackEvent and currentIndex keeps its
     * old value.
     */
    fun playAt(index: Int) {
        if (player.isPlaying()) player.stopPlayback(false)

        // Launched so that the suspending send does not block the caller, which means the scroll
        // event may be delivered after playback has started.
        viewModelScope.launch {
            eventChannel.send(
                ScrollRecordingsToPositionEvent(index)
            )
        }

        val recording = recordingItemsFlow.value[index]
        try {
            player.playUri(recording.audioFilePath, null)

            // Save currently played item for highlighting
            currentIndex.value = index

            // Save offset for scrolling
            val report = currentRecording.value?.report ?: return
            // Seconds from report start to recording start; for example, a report at 22:00 and a
            // recording at 23:30 give 5400f. When currentRecording is null, the earlier return
            // leaves seekOffset unchanged.
            seekOffset.value = report.startTime.durationUntil(recording.startTime)
                .inWholeSeconds.toFloat()
        } catch (e: Exception) {
            viewModelScope.launch {
                eventChannel.send(ErrorFeedbackEvent)
            }
        }
    }

    /**
     * Differs from the stop in playAt and onStop only by passing true.
     */
    private fun pausePlayback() {
        if (player.isPlaying()) player.stopPlayback(true)
    }

    /**
     * Membership is tested with Recording equality. Removing the last selected item also ends
     * selection mode.
     */
    private fun toggleSelected(recording: Recording) {
        selectedItems.update {
            if (it.contains(recording))
                it - recording
            else
                it + recording
        }

        if (selectedItems.value.isEmpty()) {
            selectionMode.value = false
        }
    }

    /**
     * Lite users get FullVersionRequiredEvent and nothing is zipped. Otherwise selection mode ends
     * but selectedItems keeps its contents.
     */
    private suspend fun shareSelected() {
        if (!isFullVersion.value) {
            eventChannel.send(FullVersionRequiredEvent)
            return
        }
        val paths = selectedItems.value.map { it.audioFilePath }
        val zipIntent = sender.createZipShareIntent(paths)

        eventChannel.send(StartSendRecordingsZipIntent(zipIntent))
        selectionMode.value = false
    }

    /**
     * Swaps in the item with the same id at the same position; if no id matches, the list is
     * rebuilt unchanged.
     */
    private fun replaceRecordingItem(recording: Recording) {
        recordingItems.value = recordingItems.value.map {
            if (it.id == recording.id) recording else it
        }
    }

    /**
     * Emits a new UiState whenever any of the three sources changes.
     */
    val uiState = combine(
        contentType,
        seekLocked,
        recordingItemsFlow,
    ) { content, lock, recordings ->
        UiState(
            content,
            lock,
            recordings.isNotEmpty()
        )
    }

    data class UiState(
        val content: ReportContentType,
        val seekLocked: Boolean,
        val hasRecordings: Boolean
    )

    /**
     * nextIndex is captured before currentIndex is reset, e.g. currentIndex 2 gives nextIndex 3.
     * Highlight and seek markers return to -1 on every change. Only when useAlarmFlow is on and
     * playback became inactive is recordingRepository asked to skip to nextIndex.
     */
    override fun onActiveChanged(isActive: Boolean) {
        val nextIndex = currentIndex.value + 1
        seekFraction.value = -1f
        seekOffset.value = -1f
        currentIndex.value = -1

        if (useAlarmFlow.value && !isActive) {
            viewModelScope.launch {
                recordingRepository.skipToPosition(nextIndex, this@RecordingsViewModel)
            }
        }
    }

    /**
     * Stores the fraction that remains, not the fraction played; for example, a duration of 200 s
     * at position 50 s gives (200 − 50) / 200 = 0.75.
     */
    fun onPosition(position: Duration) {
        val duration = fromRawValue(player.getDurationMs())
        // Avoid showing position fraction if duration is unknown
        if (duration > 0.milliseconds) {
            seekFraction.value = ((duration - position) / duration).toFloat()
        }
    }

    override fun getAxisStartValue(axis: AxisKind, index: Int): Float {
        return currentRecording.value?.let { report ->
            when (axis) {
                // Each chart page begins one hour after the previous one, offset by the report's
                // startOffset. For example, an offset of 1800 s at index 2 gives 1800 + 7200 =
                // 9000.
                AxisKind.X -> report.report.startOffset().toDouble(DurationUnit.SECONDS).toFloat() + (3600 * index)
                AxisKind.Y -> 0f
            }
        } ?: 0f
    }

    /**
     * The X range is the whole report length in seconds, and Y is normalized to 0..1. With no
     * report, X is 0.
     */
    override fun getAxisValueRange(axis: AxisKind): Float {
        return when (axis) {
            AxisKind.X -> currentRecording.value?.let { report ->
                report.report.duration.toDouble(DurationUnit.SECONDS).toFloat()
            } ?: 0f
            AxisKind.Y -> 1f
        }
    }

    override fun getHourCount(axis: AxisKind): Int {
        return currentRecording.value?.let { report ->
            when (axis) {
                // Whole hours after startOffset, plus one for the partial hour. For example, a
                // duration of 27000 s with an offset of 1800 s gives 25200 / 3600 = 7, then 8. A
                // duration shorter than the offset still yields at least 1.
                AxisKind.X -> ((report.report.duration - report.report.startOffset())
                        .inWholeSeconds / 3600).plus(1).coerceAtLeast(1)

                AxisKind.Y -> 0
            }.toInt()
        } ?: 0
    }

    override fun getHourLabel(axis: AxisKind, index: Int): String? {
        // The inner return leaves the function directly, so a null report makes let yield null and
        // the whole call returns null.
        return currentRecording.value?.report?.let {
            return when (axis) {
                AxisKind.X -> {
                    // Labels the hour in which page index starts, e.g. start 22:00, offset 1800 s,
                    // index 1 gives 23:30, shown as "23".
                    val time = it.startTime.plusSeconds(
                        it.startOffset().inWholeSeconds + (index * 3600)
                    )
                    DateTimeFormatter.ofPattern("HH").format(time)
                }

                AxisKind.Y -> null
            }
        }
    }

    // The names the report detail screen and its helpers read.
    val events get() = eventChannel
    /**
     * Each alias refers to the same object as the member it names, so writes to a mutable source
     * are visible through its alias.
     */
    @JvmField val actionFlow = eventFlow
    @JvmField val recordings = recordingRepository
    @JvmField val reports = reportRepository
    @JvmField val settings = settingsRepository
    @JvmField val isPremium = isFullVersion
    @JvmField val canLoadMore = isFullVersion
    @JvmField val adapterFlagFlow = isFullVersion
    @JvmField val loadedItems = recordingItemsFlow
    @JvmField val recordingsFlow = recordingItemsFlow
    @JvmField val reportTabFlow = contentTypeFlow
    @JvmField val selectionToggleFlow = selectionModeFlow
    @JvmField val selectionCountFlow = selectedItemsFlow
    @JvmField val selectedIndexFlow = currentIndexFlow
    @JvmField val cursorPositionFlow = seekOffsetFlow
    @JvmField val touchFractionFlow = seekOffset
    @JvmField val effectFlow = seekFractionFlow
    @JvmField val toolbarIconFlow = favoriteState
    @JvmField val toolbarMenuFlow = positionState
    @JvmField val unlockedFlow = useAlarmFlow
    @JvmField val sortFlow = sortRecordingsFlow
    @Suppress("UNCHECKED_CAST")
    @JvmField val recordingsEmptyFlow = combine(
        contentType, loading, recordingItems,
        StateTripleCombiner(4, null) as suspend (ReportTab, Boolean, List<Recording>) -> Triple<ReportTab, Boolean, List<Recording>>
    )

    /** The X (time) axis carries a title, the Y axis values only. */
    fun labelType(axis: AxisKind) = if (axis == AxisKind.X) LabelType.HEADER else LabelType.VALUES

    /**
     * Public entry for code that holds a fresh Recording and must refresh its row in place.
     */
    fun applyRecordingUpdate(recording: Recording) = replaceRecordingItem(recording)

    /**
     * sendEvent and dispatch both forward unchanged to onEvent.
     */
    fun sendEvent(event: Event) = onEvent(event)

    fun dispatch(event: Event) = onEvent(event)

    /** LoudnessTask passes the position as a raw kotlin Duration. */
    override fun onPosition(position: Long) = onPosition(fromRawValue(position))

    /**
     * Static bridges that let callers outside this class reach the private replaceRecordingItem
     * and shareSelected through an explicit instance.
     */
    companion object {
        @JvmStatic
        fun replaceRecordingItem(viewModel: RecordingsViewModel, recording: Recording) =
            viewModel.replaceRecordingItem(recording)

        @JvmStatic
        suspend fun shareSelected(viewModel: RecordingsViewModel) = viewModel.shareSelected()
    }
}
