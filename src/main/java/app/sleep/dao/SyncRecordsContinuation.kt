package app.sleep.dao

import app.dao.StartupFlow
import app.dao.TransactionCallable
import app.gltexture.NewsBinding
import app.sleep.entity.Recording
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl
import com.google.android.gms.internal.measurement.j1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncRecords(binding: NewsBinding, recording: Recording) {
    val dao = binding.dao as StartupFlow
    // Runs before deleteAudio, so if this call throws, the audio step never happens. The cast
    // fails unless binding.dao is a StartupFlow.
    j1_2.w(dao.db as SleepCenterDatabase_Impl, TransactionCallable(dao, recording, 1))
    // Follow-up work for the written recording runs off the caller's thread.
    withContext(Dispatchers.IO) { deleteAudio(binding, recording) }
}
