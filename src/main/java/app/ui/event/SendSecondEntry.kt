package app.ui.event

/** Exits selection mode and, if a recording is current, emits a [SecondEntryEvent] for its id. */
suspend fun SendSecondEntry(viewModel: RecordingsViewModel) {
    viewModel.selectionMode.value = false
    val current = viewModel.currentRecording.value
    // With no current recording no event is sent, yet selection mode is already off.
    if (current != null) {
        val lastReportId: Long = current.session.id
        viewModel.events.send(SecondEntryEvent(lastReportId))
    }
}
