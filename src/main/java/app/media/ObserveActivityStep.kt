/*
 * Collects the StateFlow through CollectStateStep while the activity is STARTED; each restart
 * begins from the current value, and run returns once the activity is destroyed.
 */
package app.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.briletix.sleepcenter.main.MainActivity
import kotlinx.coroutines.flow.StateFlow

class ObserveActivityStep(
    private val activity: MainActivity,
    private val flow: StateFlow<Any?>,
    private val collector: suspend (Any?) -> Unit,
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectStateStep(flow, collector).run()
        }
    }
}
