package app.sleep.dao

import androidx.room.CoroutinesRoom
import app.dao.TransactionCallable
import app.gltexture.NewsBinding
import app.sleep.dao.AudioFiles.deleteAudio
import app.sleep.entity.Recording
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncRecordsContinuation(private val binding: NewsBinding, private val recording: Recording) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val dao = binding.recordingDao
    // Runs before deleteAudio, so if this call throws, the audio step never happens.
    CoroutinesRoom.execute(dao.database, true, TransactionCallable(dao, recording, 1))
    // Follow-up work for the written recording runs off the caller's thread.
    withContext(Dispatchers.IO) { deleteAudio(binding, recording) }
    }
}
