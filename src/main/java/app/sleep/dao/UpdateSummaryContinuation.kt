package app.sleep.dao

import app.dao.FactorDao
import app.dao.ReportDao
import app.dao.WriteTask
import app.sleep.entity.Factor
import app.sleep.entity.Report
import app.sleep.entity.ReportFactorCrossRef
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2

suspend fun updateSummary(factor: Factor, report: Report, repository: FactorDao) {
    // Factors without an id are skipped.
    factor.id?.let { id ->
        val time = report.startTime
        val crossRef = ReportFactorCrossRef(id, time)
        val reportDao = repository.reportDao as ReportDao
        // Same cross-reference as saveSummary, keyed by factor id and report.startTime, but
        // written with selector 1 instead of 0.
        j1_2.w(reportDao.db as SleepCenterDatabase_Impl, WriteTask(reportDao, crossRef, 1))
    }
}
