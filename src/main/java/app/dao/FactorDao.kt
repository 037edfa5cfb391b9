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
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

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

    suspend fun delete(report: Report) {
        updateRecord(this, report)
    }

    /** Writes the report, a new one or a new state of a stored one, and returns its id. */
    suspend fun saveReport(report: Report): Long = countRecords(this, report) as Long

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

    /** Stores a new recording of a report. */
    suspend fun updateRecording(recording: Recording) {
        CoroutinesRoom.execute(recordingDao.database as RoomDatabase, true, TransactionCallable(recordingDao, recording, 0))
    }
}
