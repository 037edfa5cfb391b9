package app.ui.event

/** Exits selection mode and, if a recording is current, emits a [ThirdEntryEvent] for its id. */
suspend fun SendThirdEntry(viewModel: RecordingsViewModel) {
    viewModel.selectionMode.value = false
    val current = viewModel.currentRecording.value
    if (current != null) {
        // The event carries the current recording's session id.
        val lastReportId: Long = current.session.id
        viewModel.events.send(ThirdEntryEvent(lastReportId))
    }
}
