/*
 * Hands one recording to TransactionCallable with selector 2 and runs it as a single Room
 * transaction on the recording DAO's database, suspending the caller until done.
 */
package app.sleep.dao

import androidx.room.CoroutinesRoom
import app.dao.TransactionCallable
import app.gltexture.NewsBinding
import app.sleep.entity.Recording
import kotlinx.coroutines.CoroutineScope

class ClearTableContinuation(private val binding: NewsBinding, private val recording: Recording) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val dao = binding.recordingDao
    CoroutinesRoom.execute(dao.database, true, TransactionCallable(dao, recording, 2))
    }
}
