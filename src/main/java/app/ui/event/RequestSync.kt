package app.ui.event

/** Emits a single sync-request event. */
suspend fun RequestSync(viewModel: RecordingsViewModel) {
    // send suspends, so this call may wait for the events consumer.
    viewModel.events.send(RequestSyncEvent)
}
