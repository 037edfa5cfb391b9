/*
 * Runs a new Watcher for each newsState value; a newer value cancels the unfinished one.
 */
package app.media

import app.gltexture.NewsBinding
import kotlinx.coroutines.flow.collectLatest

class FetchNewsStep(
    private val owner: NewsRefresher,
) {
    suspend fun run() {
        (owner.newsState as NewsBinding).collectLatest { item ->
            Watcher(owner).run(item)
        }
    }
}
