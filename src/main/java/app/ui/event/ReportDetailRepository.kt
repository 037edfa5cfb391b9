package app.ui.event

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.billing.ProductRepository
import app.dao.FactorDao
import app.dao.RecordingQuery
import app.dao.TransactionCallable
import app.gltexture.NewsBinding
import app.settings.flow.RecordingSort
import app.settings.flow.SettingsRepository
import app.sleep.entity.NoiseSample
import app.sleep.entity.Recording
import app.sleep.entity.Report
import app.maintenance.WakeUpMood
import app.media.durationUntil
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import app.media.NewsRefresher

// The repository calls of RecordingsViewModel.onEvent, each done by the handler of its event.

suspend fun FactorDao.triggerDataRefresh(viewModel: RecordingsViewModel) = SendSecondEntry(viewModel)

suspend fun NewsBinding.performMediaScan(viewModel: RecordingsViewModel) = SendFirstEntry(viewModel)

suspend fun NewsBinding.provideSnapshot(viewModel: RecordingsViewModel) = SendThirdEntry(viewModel)

suspend fun NewsBinding.adjustWindow(event: AutoplayChangedEvent, viewModel: RecordingsViewModel) =
    FlagSyncCoroutine(event, viewModel).run()

suspend fun NewsBinding.initializeRange(viewModel: RecordingsViewModel) = PollCoroutine(viewModel).run()

suspend fun NewsBinding.subscribeUpdates(viewModel: RecordingsViewModel) = DataLoadCoroutine(viewModel).run()

suspend fun NewsBinding.reloadChart(event: OnSortRecordingsChanged, viewModel: RecordingsViewModel) =
    DeviceFlagSyncCoroutine(event, viewModel).run()

suspend fun NewsBinding.propagateUpdate(event: OnFavoriteButtonClicked, viewModel: RecordingsViewModel) =
    ReportSaveCoroutine(event, viewModel).run()

suspend fun NewsBinding.syncRemote(viewModel: RecordingsViewModel) = RequestSync(viewModel)

suspend fun NewsBinding.updateEntry(event: OnRenameRecordingClicked, viewModel: RecordingsViewModel) =
    SettingsSync(event, viewModel)

suspend fun NewsBinding.logSave(event: OnShareRecordingClicked, viewModel: RecordingsViewModel) =
    TimestampPublish(event, viewModel)

suspend fun NewsBinding.transferToStorage(event: DeleteRecordingClickedEvent, viewModel: RecordingsViewModel) =
    DeviceSync(event, viewModel)

suspend fun NewsBinding.bundleExport(event: ConfirmDeleteRecordingClickedEvent, viewModel: RecordingsViewModel) =
    StampNow(event, viewModel)

suspend fun NewsBinding.initiateDeletion(event: ConfirmRenameRecordingClickedEvent, viewModel: RecordingsViewModel) =
    ItemUpdate(event, viewModel)

suspend fun NewsBinding.queueFile(viewModel: RecordingsViewModel) = CollectIds(viewModel)

suspend fun NewsBinding.cancel(viewModel: RecordingsViewModel) = RequestCancel(viewModel)

suspend fun NewsBinding.extractImportFile(viewModel: RecordingsViewModel) = RefreshCoroutine(viewModel).run()

suspend fun NewsBinding.syncSettings(viewModel: RecordingsViewModel) = RefreshTimestamps(viewModel)

/** Autoplay: plays the recording at [index] when there is one and it may be played. */
suspend fun NewsBinding.skipToPosition(index: Int, viewModel: RecordingsViewModel) {
    PageLoader(index, viewModel, null).invokeSuspend(Unit)
}

/** Keeps the view model's recordings those of its report, in the chosen sort order. */
suspend fun NewsBinding.init(viewModel: RecordingsViewModel) {
    combine(viewModel.reportRecordings, viewModel.sortRecordingsFlow) { recordings, sort ->
        val report = viewModel.currentRecording.value?.report
        when (sort) {
            RecordingSort.TIME -> recordings.sortedBy { it.startTime }
            RecordingSort.LOUDEST -> recordings.sortedByDescending { it.peakValue }
            else -> recordings.sortedByDescending { report?.snoringCount(it) ?: 0 }
        }
    }.collect {
        viewModel.recordingItems.value = it
        viewModel.loading.value = false
    }
}

/** Number of the report's snoring events that fall within the recording. */
private fun Report.snoringCount(recording: Recording): Int {
    val start = startTime.durationUntil(recording.startTime).inWholeMilliseconds
    val stop = startTime.durationUntil(recording.stopTime).inWholeMilliseconds
    return snoringEvents.count { (it as NoiseSample).timeMillis in start..stop }
}

/** The recordings of the report with this id that are not in the trash; emits again on changes. */
@Suppress("UNCHECKED_CAST")
fun NewsBinding.getRecordings(reportId: Long?): Flow<List<Recording>> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM recording WHERE reportId = ? AND trashedAt IS NULL", 1)
    if (reportId == null) query.bindNull(1) else query.bindLong(1, reportId)
    return CoroutinesRoom.createFlow(recordingDao.database, false, arrayOf("recording"), RecordingQuery(recordingDao, query, 3)) as Flow<List<Recording>>
}

/** Writes a new state of a stored recording. */
suspend fun NewsBinding.update(recording: Recording) {
    CoroutinesRoom.execute(recordingDao.database as RoomDatabase, true, TransactionCallable(recordingDao, recording, 2))
}

suspend fun NewsBinding.upsert(recording: Recording) = update(recording)

suspend fun FactorDao.upsert(report: Report) = updateReport(report)

val ProductRepository.isFullVersionOrAdmin get() = isPremium

val SettingsRepository.sortRecordingsFlow: StateFlow<RecordingSort> get() = sortRecordingsState.asStateFlow()

suspend fun SettingsRepository.setSortRecordings(value: RecordingSort) = saveRecordingSort(value)

fun Recording.copy(
    name: String = this.name,
    isFavorite: Boolean = this.isFavorite,
    trashedAt: LocalDateTime? = this.trashedAt,
) = Recording(id, startTime, stopTime, audioFilePath, name, isFavorite, waveformData, peakValue, reportId, isLocked, trashedAt)

fun Report.copy(
    wakeUpMood: WakeUpMood = this.wakeUpMood,
    notes: String = this.notes,
    trashedAt: LocalDateTime? = this.trashedAt,
) = Report(id, startTime, stopTime, activationDelayMillis, snoringTimeMillis, snoringEvents, wakeUpMood, notes, noiseRmsData, torreFenDurationMillis, trashedAt)

/** The report's length from start to stop. */
val Report.duration: Duration get() = startTime.durationUntil(stopTime)

/** The time from the report's start to the first whole hour, where the graph's hour lines begin. */
fun Report.startOffset(): Duration {
    val firstHour = startTime.truncatedTo(ChronoUnit.HOURS)
    return if (firstHour == startTime) Duration.ZERO else startTime.durationUntil(firstHour.plusHours(1))
}

/**
 * The ids of the favorite reports, for the toolbar's favorite icon. Gap: no setting or column
 * keeps report favorites, so none is favorite.
 */
val SettingsRepository.garveTia: Flow<List<Long>> get() = flowOf(emptyList())

/**
 * Whether the statistics block is shown. Gap: its source, a switch of the configuration, is
 * unknown, so it is always shown.
 */
val NewsRefresher.buildVersion: Flow<Boolean> get() = flowOf(true)

// The report's flags the graph colours: the start flag is the activation delay, the stop flag the
// TorreFen (sleep sound) time that follows it.
val Report.startFlagMillis: Long get() = activationDelayMillis
val Report.stopFlagMillis: Long get() = torreFenDurationMillis

/** A report that ends where it starts has no session data to draw. */
fun Report.hasNoData(): Boolean = duration <= Duration.ZERO

/**
 * Whether the time from [from] to [to] after the start is unavailable. Gap: no column keeps the
 * report's unavailable times, so none is.
 */
@Suppress("UNUSED_PARAMETER")
fun Report.inRange(from: Duration, to: Duration): Boolean = false
