package app.main.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainViewModel.emitSignal() {
    // Suspends until the event channel accepts the counter restart event.
    eventChannel.send(ShowRecordingLimit.INSTANCE)
}

/** Launch block that runs [emitSignal] on the view model. */
class EmitSignal(
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emitSignal()
    }
}
