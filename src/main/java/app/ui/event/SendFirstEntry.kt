package app.ui.event

/** Exits selection mode and, if a recording is current, emits a [FirstEntryEvent] for its id. */
suspend fun SendFirstEntry(viewModel: RecordingsViewModel) {
    viewModel.selectionMode.value = false
    val current = viewModel.currentRecording.value
    // With no current recording nothing is sent, but selection mode still ends.
    if (current != null) {
        val lastReportId: Long = current.session.id
        viewModel.events.send(FirstEntryEvent(lastReportId))
    }
}
