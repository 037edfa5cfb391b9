package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.sleep.dao.countRecords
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

    /** Stores a new recording of a report. */
    suspend fun updateRecording(recording: Recording) {
        CoroutinesRoom.execute(recordingDao.database as RoomDatabase, true, TransactionCallable(recordingDao, recording, 0))
    }
}
