package app.ui.event

/** Exits selection mode and emits a cancel request. */
suspend fun RequestCancel(viewModel: RecordingsViewModel) {
    // Selection mode ends before the cancel event is sent.
    viewModel.selectionMode.value = false
    viewModel.events.send(RequestCancelEvent)
}
