/*
 * Writes the recordings with ListWriter selector 1 in a Room transaction, then calls
 * deleteAudioList for the same list on Dispatchers.IO.
 */
package app.sleep.dao

import app.dao.ListWriter
import androidx.room.CoroutinesRoom
import app.gltexture.NewsBinding
import app.sleep.dao.AudioFiles.deleteAudioList
import app.sleep.entity.Recording
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertListContinuation(private val binding: NewsBinding, private val recordings: List<Recording>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val dao = binding.recordingDao
    CoroutinesRoom.execute(dao.database, true, ListWriter(dao, 1, recordings))
    // Runs only after the transaction returns. If the write throws, deleteAudioList is never
    // reached.
    withContext(Dispatchers.IO) { deleteAudioList(binding, recordings) }
    }
}
