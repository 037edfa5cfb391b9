/*
 * Loads favorite recordings that are not in the trash, groups them by the calendar day they
 * started, publishes that map to recordingsByDate, then clears isLoading.
 */
package app.garveTia.ui

import android.os.CancellationSignal
import app.dao.RecordingQuery
import app.database.SqlQuery
import app.sleep.entity.RecordingWithReport
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.ChunkedQueryRunner
import java.time.LocalDate

internal suspend fun GarveTiaViewModel.load() {
    val recordingDao = recordingRepository.recordingDao
    val query = SqlQuery.acquire("SELECT * FROM recording WHERE isFavorite = 1 AND trashedAt IS NULL", 0)
    val signal = CancellationSignal()
    @Suppress("UNCHECKED_CAST")
    val allRecordings = ChunkedQueryRunner.execute(
        recordingDao.database as SleepCenterDatabase_Impl,
        signal,
        RecordingQuery(recordingDao, query, 5)
    ) as List<RecordingWithReport>
    // Each key is the date part of startTime, so recordings from the same day share one list, kept
    // in query order.
    val grouped = allRecordings.groupBy { rec ->
        LocalDate.from(rec.recording.startTime)
    }
    recordingsByDate.value = grouped
    // This is cleared only after the grouped map is set, so isLoading is already false once the
    // new data is in place.
    isLoading.value = false
}
