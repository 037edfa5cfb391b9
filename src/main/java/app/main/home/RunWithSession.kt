/*
 * Turns each remote config value into a message event; RunWithSession wraps it as a launch block.
 */
package app.main.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainViewModel.runWithSession() {
    newsRepository.remoteConfig
        .collectLatest {
            eventChannel.send(
                ShowMessage(
                    it.messageRes,
                ),
            )
        }
}

/** Launch block that runs [runWithSession] on the view model. */
class RunWithSession(
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.runWithSession()
    }
}
