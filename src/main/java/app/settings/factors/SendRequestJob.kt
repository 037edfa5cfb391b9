/*
 * Asks the UI to open the delete dialog for a row's factor by sending an event on the view model's
 * channel; the class casts its event and runs the private function.
 */
package app.settings.factors

import events.FactorsEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun SendRequestJob(event: OnDeleteFactorClicked, viewModel: FactorsViewModel) {
    viewModel.eventChannel.send(OpenDeleteFactorDialog(event.factor))
}

/** What FactorsViewModel launches for a row's delete button. */
class SendRequestJob(val event: FactorsEvent, continuation: Continuation<*>?, val viewModel: FactorsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SendRequestJob(event as OnDeleteFactorClicked, viewModel)
}
