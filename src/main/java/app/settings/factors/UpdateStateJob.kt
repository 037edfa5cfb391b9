package app.settings.factors

import kotlinx.coroutines.flow.collectLatest

private suspend fun UpdateStateJob(viewModel: FactorsViewModel) {
    // collectLatest cancels an unfinished handler when a newer list arrives, and it keeps
    // suspending while the flow emits.
    viewModel.settingsRepository.factorsDao.getAllFactors().collectLatest { factorList ->
        handleFactorsListCollect(viewModel, factorList)
    }
}
