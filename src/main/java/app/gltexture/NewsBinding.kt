package app.gltexture

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.ListWriter
import app.dao.RecordingDao_Impl
import app.dao.RecordingQuery
import app.sleep.dao.DeleteAudioFileAction
import app.sleep.entity.Recording
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.sleep.relation.RecordingWithReport
import java.time.LocalDate
import kotlinx.coroutines.withContext

/**
 * The recording repository: the recordings of SleepCenterDatabase, written through the recording
 * DAO. Writes started on [scope] run on [coroutineContext].
 */
class NewsBinding(database: SleepCenterDatabase, @JvmField val scope: CoroutineScope) {
    @JvmField val recordingDao: RecordingDao_Impl = database.getRecordingDao()
    @JvmField val coroutineContext: CoroutineDispatcher = Dispatchers.IO

    /** The recordings in the trash; emits again on changes. */
    @Suppress("UNCHECKED_CAST")
    fun getTrashedRecordings(): Flow<List<Recording>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recording WHERE trashedAt IS NOT NULL", 0)
        return CoroutinesRoom.createFlow(recordingDao.database, false, arrayOf("recording"), RecordingQuery(recordingDao, query, 3)) as Flow<List<Recording>>
    }

    /** The audio files of the trash: trashed recordings and the recordings of trashed reports. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getTrashRecordingPaths(): List<String> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT audioFilePath FROM recording WHERE trashedAt IS NOT NULL OR reportId IN (SELECT id FROM report WHERE trashedAt IS NOT NULL)",
            0
        )
        return (CoroutinesRoom.execute(recordingDao.database, false, CancellationSignal(), RecordingQuery(recordingDao, query, 7)) as List<String?>).filterNotNull()
    }

    /** The audio files of the recordings of reports that are not in the trash. */
    @Suppress("UNCHECKED_CAST")
    suspend fun nonTrashedReportPaths(): List<String> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT audioFilePath FROM recording WHERE reportId IN (SELECT id FROM report WHERE trashedAt IS NULL)",
            0
        )
        return (CoroutinesRoom.execute(recordingDao.database, false, CancellationSignal(), RecordingQuery(recordingDao, query, 7)) as List<String?>).filterNotNull()
    }

    /** Detaches the favorite and the trashed recordings from the report, so they outlive it. */
    fun deleteByReport(reportId: Long) {
        val statement = recordingDao.detachStatement.acquire()
        statement.bindLong(1, reportId)
        recordingDao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            recordingDao.database.setTransactionSuccessful()
        } finally {
            recordingDao.database.endTransaction()
            recordingDao.detachStatement.release(statement)
        }
    }

    /** The recordings of the report that are not favorites. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getNonGarveTia(reportId: Long): List<Recording> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recording WHERE reportId = ? AND isFavorite = 0", 1)
        query.bindLong(1, reportId)
        return CoroutinesRoom.execute(recordingDao.database, false, CancellationSignal(), RecordingQuery(recordingDao, query, 0)) as List<Recording>
    }

    /** Deletes the recordings and their audio files. */
    suspend fun deleteAll(recordings: List<Recording>) {
        CoroutinesRoom.execute(recordingDao.database, true, ListWriter(recordingDao, 1, recordings))
        for (recording in recordings) {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, DeleteAudioFileAction(recording, null) as suspend CoroutineScope.() -> Any?)
        }
    }

    /** Writes new states of stored recordings. */
    suspend fun update(recordings: List<Recording>) {
        CoroutinesRoom.execute(recordingDao.database, true, ListWriter(recordingDao, 2, recordings))
    }

    /** Writes the new state of one stored recording. */
    suspend fun update(recording: Recording) = update(listOf(recording))

    /** The favorite recordings not in the trash, with their reports, grouped by the day they start; emits again on changes. */
    @Suppress("UNCHECKED_CAST")
    fun getGarveTiaByDate(): Flow<Map<LocalDate, List<RecordingWithReport>>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recording WHERE isFavorite = 1 AND trashedAt IS NULL", 0)
        return (CoroutinesRoom.createFlow(recordingDao.database, false, arrayOf("recording", "report"), RecordingQuery(recordingDao, query, 5)) as Flow<List<RecordingWithReport>>)
            .map { recordings -> recordings.groupBy { LocalDate.from(it.recording.startTime) } }
    }
}
