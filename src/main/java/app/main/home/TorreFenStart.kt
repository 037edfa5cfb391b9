/*
 * Turns on play-next with the sleepy sounds mode and then opens settings; TorreFenStart wraps it
 * as a launch block.
 */
package app.main.home

import app.settings.flow.PlayNextMode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainViewModel.torreFenStart() {
    settingsRepository.setPlayNextMode(true)
    settingsRepository.savePlayNextMode(PlayNextMode.SLEEPY_SOUNDS)
    // Sent last, so both settings calls have returned before navigation is requested.
    eventChannel.send(NavigateToSettings.INSTANCE)
}

/** Launch block that runs [torreFenStart] on the view model. */
class TorreFenStart(
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.torreFenStart()
    }
}
