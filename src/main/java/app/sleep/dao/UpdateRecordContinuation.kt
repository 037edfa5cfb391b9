package app.sleep.dao

import app.dao.FactorDao
import app.dao.ReportDao
import app.dao.ReportWriteCall
import app.sleep.entity.Report
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2

suspend fun updateRecord(factorDao: FactorDao, report: Report) {
    val reportDao = factorDao.reportDao as ReportDao
    // Selector 2 of ReportWriteCall. deleteAll uses 0 and countRecords uses 1 with the same
    // arguments.
    j1_2.w(reportDao.db as SleepCenterDatabase_Impl, ReportWriteCall(reportDao, report, 2))
}
