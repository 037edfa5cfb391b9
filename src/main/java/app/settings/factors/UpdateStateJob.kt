package app.settings.factors

import app.sleep.entity.Factor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun UpdateStateJob(viewModel: FactorsViewModel) {
    // collectLatest cancels an unfinished handler when a newer list arrives, and it keeps
    // suspending while the flow emits.
    viewModel.settingsRepository.factorsDao.getAllFactors().collectLatest { factorList ->
        handleFactorsListCollect(viewModel, factorList)
    }
}

/**
 * The state gets the new list with isLoading false; then the view model's own list is refilled,
 * because OnFactorMoved swaps entries in it.
 */
private fun handleFactorsListCollect(viewModel: FactorsViewModel, factors: List<Factor>) {
    viewModel.factorsState.value = FactorsUiState(factors, false)
    viewModel.factors.clear()
    viewModel.factors.addAll(factors)
}

/** What FactorsViewModel launches when it is created: the list follows the Factor table. */
class UpdateStateJob(val viewModel: FactorsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UpdateStateJob(viewModel)
}
