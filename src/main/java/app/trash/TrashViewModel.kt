/*
 * Holds the state of the trash screen: it merges trashed reports and trashed favorite recordings
 * into one list, keeps a user selection over that list, and restores or deletes items in response
 * to screen events. List, selection, loading flag and trash size are exposed as state flows.
 * One-off screen events go out through a channel. A restore runs inside a database transaction and
 * can pause until the screen sends back a RestoreToFavoriteAnswer. Every time the merged list
 * changes, the trash size is recomputed.
 */
package app.trash

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import app.dao.FactorDao
import app.gltexture.NewsBinding
import app.history.ui.StorageSize
import app.sleep.entity.Recording
import app.sleep.entity.Report
import trash.TrashEvent
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import trash.ResetEvent
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class TrashViewModel(private val reportRepository: FactorDao, private val recordingRepository: NewsBinding, private val sleepCenterDatabase: SleepCenterDatabase) : ViewModel() {
    private val _recordings = MutableStateFlow(emptyList<ListItem>())
    val recordings = _recordings.asStateFlow()
    private val _selectedItems = MutableStateFlow(emptyList<ListItem>())
    val selectedItems = _selectedItems.asStateFlow()
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Lazily starts collecting at the first subscriber and keeps collecting after that, so readers
     * see false until the selection flow is first read.
     */
    val hasSelection =
        _selectedItems.map { it.isNotEmpty() }.stateIn(
            viewModelScope,
            SharingStarted.Lazily, false
        )

    /** The name the screen reads hasSelection by: it shows the action mode while true. */
    val trashSize get() = hasSelection

    private val _trashSizeFlow = MutableStateFlow<StorageSize?>(null)
    val trashSizeFlow = _trashSizeFlow.asStateFlow()

    /**
     * A rendezvous channel: send suspends until the screen collects the event, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _events = Channel<Any>()
    val events = _events.receiveAsFlow()
    /**
     * Pairs with ResetEvent: cleanUpTrash suspends on receive here until a RestoreToFavoriteAnswer
     * event sends the user's answer.
     */
    private val _isCleaningTrashCompleted = Channel<Boolean>()

    init {
        viewModelScope.launch {
            // combine emits only after both sources have emitted once, then again whenever either
            // one emits, so the list always pairs the latest reports with the latest recordings.
            combine(reportRepository.getReports(), recordingRepository.getTrashedRecordings()) { rawReports, rawRecordings ->
                val reports = rawReports.filter { it.report.trashedAt != null }.map { ReportItem(it) }
                // Recordings are kept only if they are favorites and have a trashedAt, so trashed
                // non-favorites never appear in the list.
                val garveTia =
                    rawRecordings.filter { it.isFavorite && it.trashedAt != null }
                        .map { RecordingItem(it) }

                reports to garveTia
            }.map { (reports, garveTia) ->
                reports + garveTia
            }.collectLatest {
                // collectLatest cancels a computeTrashSize still running from the previous
                // emission when a new list arrives.
                _recordings.value = it
                // The first emission clears the loading flag, and it is never set back to true.
                _isLoading.value = false
                computeTrashSize()
            }
        }
    }

    private suspend fun computeTrashSize() {
        val paths = recordingRepository.getTrashRecordingPaths()
        val files = paths.map { File(it) }
        // Adds up the byte lengths of the files; for example, files of 1000 and 2500 bytes give
        // 3500. A missing file contributes 0, because File.length returns 0 for it.
        val usage = files.fold(0L) { acc, file -> acc + file.length() }
        // This is the free space left on the data partition, and it is reported next to the trash
        // usage.
        val disk = withContext(Dispatchers.Default) { Environment.getDataDirectory().usableSpace }
        _trashSizeFlow.value = StorageSize(usage, disk)
    }

    /**
     * Per report, the recordings linked by deleteByReport are removed first, then the
     * getNonGarveTia recordings, and the report row is deleted last.
     */
    private suspend fun deleteReports(reports: List<Report>) {
        for (report in reports) {
            withContext(Dispatchers.IO) {
                recordingRepository.deleteByReport(report.id)
            }

            val recordingsToDelete =
                recordingRepository.getNonGarveTia(report.id)

            withContext(Dispatchers.IO) {
                recordingRepository.deleteAll(recordingsToDelete)
            }

            reportRepository.delete(report)
        }
    }

    private suspend fun cleanUpTrash() {
        // Only reports currently listed count, so a selected recording whose report is outside the
        // trash is not picked up.
        val trashedReportIds = _recordings.value.filterIsInstance<ReportItem>().map { it.report.report.id }
        // Example: a selected recording with reportId 7 is picked when report 7 is in the trash
        // list, or when it has no report at all.
        val recordingsToRestore = _selectedItems.value.filterIsInstance<RecordingItem>()
            .map { it.recording }
            .filter { it.reportId == null || it.reportId in trashedReportIds }

        // Recordings without a report or with a trashed report need the user's answer first
        val isCleaningTrashCompleted = if (recordingsToRestore.isEmpty()) {
            refreshReports()
            updateRecordings(null)
            true
        } else {
            _events.send(ResetEvent)
            // The answer true restores both the reports and the recordings. The answer false
            // restores neither and keeps the selection here, although handleEvent clears the
            // selection once this returns.
            _isCleaningTrashCompleted.receive().also {
                if (it) {
                    refreshReports()
                    updateRecordings(recordingsToRestore)
                }
            }
        }

        if (isCleaningTrashCompleted) {
            _selectedItems.value = emptyList()
        }
    }

    fun handleEvent(event: TrashEvent) {
        when (event) {
            is TrashItemClicked -> {
                // Tapping an item toggles it: an item already selected is removed, otherwise it is
                // added.
                _selectedItems.update { selected ->
                    val item = event.trashItem
                    if (selected.contains(item)) {
                        selected - item
                    } else {
                        selected + item
                    }
                }
            }

            is ClearSelection -> _selectedItems.value = emptyList()
            is RemoveItemEvent -> _selectedItems.value = _recordings.value

            is RefreshEvent -> {
                viewModelScope.launch {
                    _events.send(OnRecordingOptionsClicked)
                }
            }

            is TrashAction -> {
                viewModelScope.launch {
                    // cleanUpTrash runs inside this transaction, including any wait for the user's
                    // answer.
                    sleepCenterDatabase.withTransaction {
                        cleanUpTrash()
                    }
                    _selectedItems.value = emptyList()
                }
            }

            is EmptyTrashEvent -> {
                viewModelScope.launch {
                    // Deletes every listed report with its recordings, then the trashed favorites;
                    // the selection is left as it is.
                    deleteReports(_recordings.value.filterIsInstance<ReportItem>().map { it.report.report })
                    // and the trashed favorites
                    recordingRepository.deleteAll(_recordings.value.filterIsInstance<RecordingItem>().map { it.recording })
                }
            }


            is RestoreToFavoriteAnswer -> {
                viewModelScope.launch {
                    _isCleaningTrashCompleted.send(event.answer)
                }
            }
        }
    }

    /**
     * A null list keeps each recording's isFavorite as it is. Otherwise a recording in the list
     * becomes a favorite; for example, a non-favorite in the list comes back with isFavorite true.
     * Every selected recording gets its trashedAt cleared.
     */
    private suspend fun updateRecordings(recordingsToRestore: List<Recording>?) {
        val recordingsToUpdate = _selectedItems.value.filterIsInstance<RecordingItem>()
            .map { item ->
                val recording = item.recording
                recording.copy(
                    trashedAt = null,
                    isFavorite = if (recordingsToRestore != null) {
                        recording in recordingsToRestore || recording.isFavorite
                    } else {
                        recording.isFavorite
                    }
                )
            }
        withContext(Dispatchers.IO) {
            recordingRepository.update(recordingsToUpdate)
        }
    }

    /**
     * Takes the selected reports out of the trash.
     */
    private fun refreshReports() {
        val reports = _selectedItems.value.filterIsInstance<ReportItem>()
            .map { it.report.report.copy(trashedAt = null) }

        // Unlike the recording updates, this call is not moved to Dispatchers.IO; it runs in the
        // caller's context.
        reportRepository.updateReports(reports)
    }
}
