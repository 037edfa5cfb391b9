package app.settings.factors

private suspend fun RefreshJob(viewModel: FactorsViewModel) {
    // Only sends a signal; no repository data changes in this job.
    viewModel.eventChannel.send(RefreshEvent)
}
