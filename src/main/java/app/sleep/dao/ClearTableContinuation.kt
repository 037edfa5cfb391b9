package app.sleep.dao

import app.dao.StartupFlow
import app.dao.TransactionCallable
import app.gltexture.NewsBinding
import app.sleep.entity.Recording
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2

suspend fun clearTable(binding: NewsBinding, recording: Recording) {
    val dao = binding.dao as StartupFlow
    // Same callable as syncRecords but with selector 2, and no audio step afterwards.
    j1_2.w(dao.db as SleepCenterDatabase_Impl, TransactionCallable(dao, recording, 2))
}
