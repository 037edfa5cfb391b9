/*
 * Inserts a new factor titled from the confirmed add-factor dialog; the class casts its event and
 * runs the private function.
 */
package app.settings.factors

import app.sleep.entity.Factor
import events.FactorsEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun StartSyncJob(event: OnConfirmAddFactorClicked, viewModel: FactorsViewModel) {
    // Passes the view model's current factor count as the third argument, so it is 3 when the view
    // model holds three factors.
    viewModel.settingsRepository.insertFactor(Factor(event.factorTitle, false, viewModel.factors.size, null))
}

/** What FactorsViewModel launches when the add-factor dialog is confirmed. */
class StartSyncJob(val event: FactorsEvent, continuation: Continuation<*>?, val viewModel: FactorsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StartSyncJob(event as OnConfirmAddFactorClicked, viewModel)
}
