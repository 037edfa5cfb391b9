package app.settings.factors

import events.FactorsEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun ApplyFilterJob(event: OnConfirmDeleteFactorClicked, viewModel: FactorsViewModel) {
    // Runs after the delete dialog is confirmed and deletes the event's factor.
    viewModel.settingsRepository.deleteFactor(event.factor)
}

/** What FactorsViewModel launches when the delete dialog is confirmed. */
class ApplyFilterJob(val event: FactorsEvent, continuation: Continuation<*>?, val viewModel: FactorsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ApplyFilterJob(event as OnConfirmDeleteFactorClicked, viewModel)
}
