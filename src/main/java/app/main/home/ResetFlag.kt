/*
 * Sends the recordings navigation event and then hides the welcome popup flag; ResetFlag wraps it
 * as a launch block.
 */
package app.main.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainViewModel.resetFlag() {
    eventChannel.send(NavigateToRecordings.INSTANCE)
    // Cleared only after send returns.
    welcomePopupVisible.value = false
}

/** Launch block that runs [resetFlag] on the view model. */
class ResetFlag(
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetFlag()
    }
}
