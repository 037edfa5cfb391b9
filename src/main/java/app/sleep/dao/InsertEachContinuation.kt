package app.sleep.dao

import app.gltexture.NewsBinding
import app.sleep.entity.Recording
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertEach(repository: NewsBinding, records: List<Recording>) {
    // Entries run one at a time, and a failure stops the rest.
    for (entry in records) {
        withContext(Dispatchers.IO) { deleteAudio(repository, entry) }
    }
}
