package app.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.sleep.dao.countRecords
import app.sleep.dao.deleteAll
import app.sleep.dao.updateRecord
import app.sleep.entity.Recording
import app.sleep.entity.Report
import app.sleep.model.SessionWithEvents
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import locator.ServiceLocator

/**
 * The report repository: the reports of SleepCenterDatabase, read and written through the report
 * DAO. Writes started on [scope] run on [dispatcher].
 */
class FactorDao(database: SleepCenterDatabase, @JvmField val scope: CoroutineScope) {
    @JvmField val reportDao: ReportDao = database.getReportDao()
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val recordingDao: RecordingDao_Impl = database.getRecordingDao()

    /** The reports in the trash, each with its number of recordings; emits again on changes. */
    @Suppress("UNCHECKED_CAST")
    fun trashedReports(): Flow<List<ReportItem>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT report.*, (SELECT COUNT(*) FROM recording WHERE recording.reportId = report.id) AS numRecordings FROM report WHERE report.trashedAt IS NOT NULL",
            0
        )
        return CoroutinesRoom.createFlow(reportDao.database as RoomDatabase, false, arrayOf("recording", "report"), SessionQuery(reportDao, query, 1)) as Flow<List<ReportItem>>
    }

    /**
     * Deletes the report with its recordings and their audio files; favorite and trashed
     * recordings stay, detached from it, as the trash deletes them.
     */
    suspend fun delete(report: Report) {
        val recordings = ServiceLocator.databaseHolder().newsBinding
        withContext(dispatcher) { recordings.deleteByReport(report.id) }
        recordings.deleteAll(recordings.getNonGarveTia(report.id))
        updateRecord(this, report)
    }

    /** Writes the report, a new one or a new state of a stored one, and returns its id. */
    suspend fun saveReport(report: Report): Long {
        // A stored report is updated: the insert's OR REPLACE deletes the row first, and its recordings with it (ON DELETE CASCADE).
        if (report.id != 0L && getReport(report.id) != null) return report.id.also { updateReport(report) }
        return countRecords(this, report) as Long
    }

    /** The report with this id, or null when there is none. */
    suspend fun getReport(id: Long): Report? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM report WHERE id = ?", 1)
        query.bindLong(1, id)
        return CoroutinesRoom.execute(reportDao.database as RoomDatabase, false, CancellationSignal(), SessionQuery(reportDao, query, 3)) as Report?
    }

    /** Writes a new state of a stored report. */
    suspend fun updateReport(report: Report) {
        deleteAll(this, report)
    }

    /** Deletes the report with this id, if there is one. */
    suspend fun deleteReport(id: Long) {
        getReport(id)?.let { delete(it) }
    }

    /** The reports not in the trash, newest first, each with its factors; kept current on [scope]. */
    private val reportsWithFactors: StateFlow<List<SessionWithEvents>> by lazy {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM report WHERE trashedAt IS NULL ORDER BY startTime DESC", 0)
        @Suppress("UNCHECKED_CAST")
        val flow = CoroutinesRoom.createFlow(reportDao.database as RoomDatabase, true, arrayOf("ReportFactorCrossRef", "Factor", "report"), SessionQuery(reportDao, query, 2)) as Flow<List<SessionWithEvents>>
        // Read once here, so that the first reader already sees the stored reports.
        flow.stateIn(scope, SharingStarted.Eagerly, runBlocking(dispatcher) { flow.first() })
    }

    fun getReportsWithEvents(): StateFlow<List<SessionWithEvents>> = reportsWithFactors

    /** Every report with its number of recordings, newest first; emits again on changes. */
    @Suppress("UNCHECKED_CAST")
    fun getReports(): Flow<List<ReportItem>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT report.*, (SELECT COUNT(*) FROM recording WHERE recording.reportId = report.id) AS numRecordings FROM report ORDER BY report.startTime DESC",
            0
        )
        return CoroutinesRoom.createFlow(reportDao.database as RoomDatabase, false, arrayOf("recording", "report"), SessionQuery(reportDao, query, 1)) as Flow<List<ReportItem>>
    }

    /** Writes new states of stored reports. */
    suspend fun replaceList(reports: List<Report>) {
        app.sleep.dao.replaceList(this, reports)
    }

    /** Writes new states of stored reports, on [scope]. */
    fun updateReports(reports: List<Report>) {
        scope.launch(dispatcher) { replaceList(reports) }
    }

    /** Stores a new recording of a report. */
    suspend fun updateRecording(recording: Recording) {
        CoroutinesRoom.execute(recordingDao.database as RoomDatabase, true, TransactionCallable(recordingDao, recording, 0))
    }

    /** Writes the finished report and pairs it with [factors], the factors ticked for the night. */
    suspend fun saveStoredSession(report: Report, factors: List<app.sleep.entity.Factor>) {
        val id = saveReport(report)
        app.sleep.dao.saveSummaries(ArrayList(factors), this, Report.copy(report, id, null, 0L, null, null, null, 0L, null, 1772))
    }
}
