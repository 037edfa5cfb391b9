package app.sleep.dao

import app.dao.DeleteOrReportCallable
import app.dao.StartupFlow
import app.gltexture.NewsBinding
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2

suspend fun deleteOlderThan(binding: NewsBinding, cutoff: Long) {
    val dao = binding.dao as StartupFlow
    // Argument order differs from the other callables here: the selector comes first and the dao
    // last.
    j1_2.w(dao.db as SleepCenterDatabase_Impl, DeleteOrReportCallable(0, cutoff, dao))
}
