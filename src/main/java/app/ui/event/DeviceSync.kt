package app.ui.event

/** Receives the request to delete a recording and emits the event that shows the deletion dialog. */
suspend fun DeviceSync(locator: ServiceLocator, viewModel: RecordingsViewModel) {
    val (m) = locator as DeleteRecordingClickedEvent
    // Only shows the dialog; ConfirmDeleteRecordingClickedEvent does the actual trashing.
    viewModel.events.send(ShowDeleteRecordingDialog(m))
}
