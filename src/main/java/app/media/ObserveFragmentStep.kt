/*
 * While the home fragment's view lifecycle is STARTED, WaitForUpdateStep has the owner collect
 * into the HomeStateObserver; stopping cancels it, starting reruns it, destroying ends run.
 */
package app.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.gltexture.NewsBinding
import app.home.screen.HomeStateObserver
import com.briletix.sleepcenter.home.HomeFragment

class ObserveFragmentStep(
    private val fragment: HomeFragment,
    private val owner: NewsBinding,
    private val update: HomeStateObserver,
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            WaitForUpdateStep(owner, update).run()
        }
    }
}
