package app.settings.factors

private suspend fun SendRequestJob(event: OnDeleteFactorClicked, viewModel: FactorsViewModel) {
    // Nothing is deleted here; this only asks for the confirmation dialog for this factor.
    viewModel.eventChannel.send(OpenDeleteFactorDialog(event.factor))
}
