package app.sleep.dao

import app.dao.FactorDao
import app.dao.ReportDao
import app.dao.WriteTask
import app.sleep.entity.Factor
import app.sleep.entity.Report
import app.sleep.entity.ReportFactorCrossRef
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2

suspend fun saveSummary(factor: Factor, report: Report, repository: FactorDao) {
    // Factors without an id are skipped.
    factor.id?.let { id ->
        val summaryId = report.startTime
        // The cross-reference pairs the factor id with report.startTime as the report key.
        val crossRef = ReportFactorCrossRef(id, summaryId)
        val reportDao = repository.reportDao as ReportDao
        // Selector 0 here. updateSummary writes the same cross-reference with selector 1.
        j1_2.w(reportDao.db as SleepCenterDatabase_Impl, WriteTask(reportDao, crossRef, 0))
    }
}
