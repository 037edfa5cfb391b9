package app.settings.factors

import app.sleep.entity.Factor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun FlushQueueJob(viewModel: FactorsViewModel) {
    // Persists the view model's current factors list as the factors' order.
    viewModel.settingsRepository.saveFactorOrder(viewModel.factors as List<Factor>)
}

/** What FactorsViewModel launches when a drag ends. */
class FlushQueueJob(val viewModel: FactorsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FlushQueueJob(viewModel)
}
