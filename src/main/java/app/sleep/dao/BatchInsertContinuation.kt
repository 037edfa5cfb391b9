/*
 * Writes a list of recordings through the recording DAO with ListWriter selector 2, inside one
 * Room transaction, and suspends until the write completes.
 */
package app.sleep.dao

import app.dao.ListWriter
import androidx.room.CoroutinesRoom
import app.gltexture.NewsBinding
import app.sleep.entity.Recording
import kotlinx.coroutines.CoroutineScope

class BatchInsertContinuation(private val binding: NewsBinding, private val records: ArrayList<Recording>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val dao = binding.recordingDao
    CoroutinesRoom.execute(dao.database, true, ListWriter(dao, 2, records))
    }
}
