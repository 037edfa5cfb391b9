/*
 * Collects a StateFlow latest-only, so the collector first gets its current value, then each
 * change.
 */
package app.media

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class CollectStateStep(
    private val flow: StateFlow<Any?>,
    private val collector: suspend (Any?) -> Unit,
) {
    suspend fun run() {
        flow.collectLatest(collector)
    }
}
