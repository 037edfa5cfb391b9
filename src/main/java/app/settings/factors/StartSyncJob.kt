package app.settings.factors

import app.sleep.entity.Factor

private suspend fun StartSyncJob(event: OnConfirmAddFactorClicked, viewModel: FactorsViewModel) {
    // New factors always start with used set to false.
    viewModel.settingsRepository.insertFactor(Factor(event.factorTitle, used = false))
}
