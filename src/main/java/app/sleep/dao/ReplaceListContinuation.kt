package app.sleep.dao

import app.dao.FactorDao
import app.dao.ListWriter
import app.dao.ReportDao
import app.sleep.entity.Recording
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2

suspend fun replaceList(repository: FactorDao, records: ArrayList<Recording>) {
    val reportDao = repository.reportDao as ReportDao
    // ListWriter receives the ReportDao here, not a StartupFlow, with selector 3. The other
    // ListWriter calls use 1 and 2.
    j1_2.w(reportDao.db as SleepCenterDatabase_Impl, ListWriter(reportDao, 3, records))
}
