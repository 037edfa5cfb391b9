package app.sleep.dao

import app.dao.ListWriter
import app.dao.StartupFlow
import app.gltexture.NewsBinding
import app.sleep.entity.Recording
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2

suspend fun batchInsert(binding: NewsBinding, records: ArrayList<Recording>) {
    val dao = binding.dao as StartupFlow
    // ListWriter with selector 2. insertList uses 1 and also deletes audio, while this does not.
    j1_2.w(dao.db as SleepCenterDatabase_Impl, ListWriter(dao, 2, records))
}
