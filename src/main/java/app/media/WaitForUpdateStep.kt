/*
 * Suspends while the owner collects with the given HomeStateObserver as collector.
 */
package app.media

import app.gltexture.NewsBinding
import app.home.screen.HomeStateObserver

class WaitForUpdateStep(
    private val owner: NewsBinding,
    private val update: HomeStateObserver,
) {
    suspend fun run() {
        owner.collect(update)
    }
}
