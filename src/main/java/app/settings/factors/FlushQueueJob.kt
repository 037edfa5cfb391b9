package app.settings.factors

private suspend fun FlushQueueJob(viewModel: FactorsViewModel) {
    // Persists the view model's current factors list through saveSelectedSounds.
    viewModel.settingsRepository.saveSelectedSounds(viewModel.factors)
}
