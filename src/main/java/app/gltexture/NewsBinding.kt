package app.gltexture

import app.dao.RecordingDao_Impl
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The recording repository: the recordings of SleepCenterDatabase, written through the recording
 * DAO. Writes started on [scope] run on [coroutineContext].
 */
class NewsBinding(database: SleepCenterDatabase, @JvmField val scope: CoroutineScope) {
    @JvmField val recordingDao: RecordingDao_Impl = database.getRecordingDao()
    @JvmField val coroutineContext: CoroutineDispatcher = Dispatchers.IO
}
