/*
 * Emits the given enum value into the owner's events, suspending until emit returns.
 */
package app.media

import app.gltexture.NewsBinding
import kotlinx.coroutines.flow.FlowCollector

class EmitEventStep(
    private val owner: NewsBinding,
    private val event: Enum<*>,
) {
    suspend fun run() {
        (owner.events as FlowCollector<Any?>).emit(event)
    }
}
