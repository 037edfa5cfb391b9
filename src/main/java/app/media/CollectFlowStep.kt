/*
 * Collects the flow, cancelling the collector's unfinished call whenever a newer value arrives.
 */
package app.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CollectFlowStep(
    private val flow: Flow<Any?>,
    private val collector: suspend (Any?) -> Unit,
) {
    suspend fun run() {
        flow.collectLatest(collector)
    }
}
