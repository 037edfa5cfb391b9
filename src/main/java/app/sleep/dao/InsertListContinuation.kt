package app.sleep.dao

import app.dao.ListWriter
import app.dao.StartupFlow
import app.gltexture.NewsBinding
import app.sleep.entity.Recording
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertList(binding: NewsBinding, recordings: List<Recording>) {
    val dao = binding.dao as StartupFlow
    // Same ordering as syncRecords: deleteAudioList runs only after this call returns without
    // throwing.
    j1_2.w(dao.db as SleepCenterDatabase_Impl, ListWriter(dao, 1, recordings))
    withContext(Dispatchers.IO) { deleteAudioList(binding, recordings) }
}
