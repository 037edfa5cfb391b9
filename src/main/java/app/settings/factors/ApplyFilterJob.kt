package app.settings.factors

private suspend fun ApplyFilterJob(event: OnConfirmDeleteFactorClicked, viewModel: FactorsViewModel) {
    // Runs after the delete dialog is confirmed and passes the event's factor to updateFactor.
    viewModel.settingsRepository.updateFactor(event.factor)
}
