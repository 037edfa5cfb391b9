package app.sleep.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.dao.FactorDao
import app.dao.ReportDao
import app.dao.WriteTask
import app.sleep.entity.Factor
import app.sleep.entity.Report
import app.sleep.entity.ReportFactorCrossRef

suspend fun saveSummary(factor: Factor, report: Report, repository: FactorDao) {
    // Factors without an id are skipped.
    factor.id?.let { id ->
        val summaryId = report.id
        // The cross-reference pairs the factor id with the report id.
        val crossRef = ReportFactorCrossRef(id, summaryId)
        val reportDao = repository.reportDao as ReportDao
        // Selector 0 here. updateSummary writes the same cross-reference with selector 1.
        CoroutinesRoom.execute(reportDao.database as RoomDatabase, true, WriteTask(reportDao, crossRef, 0))
    }
}
