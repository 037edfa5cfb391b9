package app.sleep.dao

import app.dao.FactorDao
import app.dao.ReportDao
import app.dao.ReportWriteCall
import app.sleep.entity.Report
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2

suspend fun deleteAll(repository: FactorDao, report: Report) {
    val reportDao = repository.reportDao as ReportDao
    // Selector 0 of ReportWriteCall. The whole report is passed, not just its startTime.
    j1_2.w(reportDao.db as SleepCenterDatabase_Impl, ReportWriteCall(reportDao, report, 0))
}
