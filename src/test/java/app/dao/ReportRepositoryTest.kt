/*
 * Builds the app database with both migrations and stores two reports: one kept and one trashed,
 * with two recordings attached to the trashed one. It then checks that trashedReports lists only
 * the trashed report, with its recording count and trash time, and that deleting it leaves the
 * list empty. The database is closed after each test.
 */
package app.dao

import androidx.room.Room
import app.sleep.entity.Recording
import app.sleep.entity.Report
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** sleep_center_db as the container builds it, read and written through the report repository. */
@RunWith(RobolectricTestRunner::class)
class ReportRepositoryTest {
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SleepCenterDatabase::class.java, "sleep_center_db")
        .addMigrations(SleepCenterDatabase.MIGRATION_1_2, SleepCenterDatabase.MIGRATION_2_3)
        .build()
    /**
     * The report repository under test, wrapping this database with an IO scope.
     */
    private val reports = FactorDao(database, CoroutineScope(Dispatchers.IO))

    @After
    fun close() = database.close()

    @Test
    fun trashedReportsListOnlyTrashedOnesWithTheirRecordingCount() = runBlocking {
        val start = LocalDateTime.of(2026, 3, 1, 22, 30)
        // Mask: activation delay, snoring time, events, mood, notes and noise data take their defaults.
        val kept = Report(start, start.plusHours(8), 0L, 0L, null, null, null, null, null, 0b111111000)
        val trashed = Report(start.plusDays(1), start.plusDays(1).plusHours(7), 0L, 0L, null, null, null, null, start.plusDays(3), 0b111111000)
        reports.saveReport(kept)
        val trashedId = reports.saveReport(trashed)
        // Minutes 0 and 1 give two one-minute recordings, both pointing at trashedId, so
        // numRecordings should be 2.
        for (minute in 0L..1L) {
            reports.updateRecording(Recording(start.plusDays(1).plusMinutes(minute), start.plusDays(1).plusMinutes(minute + 1), "clip$minute.m4a", "Noise", false, listOf(0.5f), 0.5f, trashedId, false, null, 0))
        }

        val items = reports.trashedReports().first()
        assertEquals(listOf(trashedId), items.map { it.report.id })
        assertEquals(2, items[0].numRecordings)
        assertEquals(start.plusDays(3), items[0].report.trashedAt)

        // Deleting the listed report must drop it from the trashed list.
        reports.delete(items[0].report)
        assertEquals(emptyList<ReportItem>(), reports.trashedReports().first())
    }
}
