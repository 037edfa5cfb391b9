/*
 * Calls deleteAudio for each recording in list order, one at a time, each on Dispatchers.IO. An
 * exception stops the loop, so the remaining recordings are skipped.
 */
package app.sleep.dao

import app.gltexture.NewsBinding
import app.sleep.dao.AudioFiles.deleteAudio
import app.sleep.entity.Recording
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertEachContinuation(private val repository: NewsBinding, private val records: List<Recording>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    for (entry in records) {
        withContext(Dispatchers.IO) { deleteAudio(repository, entry) }
    }
    }
}
