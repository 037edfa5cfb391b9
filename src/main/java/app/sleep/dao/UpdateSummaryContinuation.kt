package app.sleep.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.dao.FactorDao
import app.dao.ReportDao
import app.dao.WriteTask
import app.sleep.entity.Factor
import app.sleep.entity.Report
import app.sleep.entity.ReportFactorCrossRef

suspend fun updateSummary(factor: Factor, report: Report, repository: FactorDao) {
    // Factors without an id are skipped.
    factor.id?.let { id ->
        val time = report.id
        val crossRef = ReportFactorCrossRef(id, time)
        val reportDao = repository.reportDao as ReportDao
        // Same cross-reference as saveSummary, keyed by factor id and report id, but
        // written with selector 1 instead of 0.
        CoroutinesRoom.execute(reportDao.database as RoomDatabase, true, WriteTask(reportDao, crossRef, 1))
    }
}
