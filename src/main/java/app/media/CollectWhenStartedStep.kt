/*
 * Runs CollectFlowStep while the fragment's view lifecycle is STARTED, cancelling it on stop and
 * rerunning it on start; run returns once that lifecycle is destroyed.
 */
package app.media

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CollectWhenStartedStep(
    private val lifecycleOwner: Fragment,
    private val flow: Flow<Any?>,
    private val collector: suspend (Any?) -> Unit,
) {
    suspend fun run() {
        lifecycleOwner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectFlowStep(flow, collector).run()
        }
    }
}
