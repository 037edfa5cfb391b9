package app.ui.event

/** Receives the request to rename a recording and emits the event that shows the rename dialog. */
suspend fun SettingsSync(locator: ServiceLocator, viewModel: RecordingsViewModel) {
    // The cast throws ClassCastException if locator is not an OnRenameRecordingClicked.
    val (m) = locator as OnRenameRecordingClicked
    viewModel.events.send(ShowRenameRecordingDialog(m))
}
