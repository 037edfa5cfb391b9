/*
 * Suspends while the owner collects with the given MainEventCollector as collector.
 */
package app.media

import app.gltexture.NewsBinding
import app.main.home.MainEventCollector

class EmitUpdateStep(
    private val owner: NewsBinding,
    private val update: MainEventCollector,
) {
    suspend fun run() {
        owner.collect(update)
    }
}
