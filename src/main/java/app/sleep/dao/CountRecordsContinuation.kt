package app.sleep.dao

import app.dao.FactorDao
import app.dao.ReportDao
import app.dao.ReportWriteCall
import app.sleep.entity.Report
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2

suspend fun countRecords(repository: FactorDao, report: Report): Any? {
    val reportDao = repository.reportDao as ReportDao
    // The result comes back untyped, so callers must cast it themselves. This uses selector 1.
    return j1_2.w(reportDao.db as SleepCenterDatabase_Impl, ReportWriteCall(reportDao, report, 1))
}
