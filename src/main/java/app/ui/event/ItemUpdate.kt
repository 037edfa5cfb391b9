package app.ui.event

/** Applies the rename of a recording described by [locator]. */
suspend fun ItemUpdate(locator: ServiceLocator, viewModel: RecordingsViewModel) {
    val (m1, str) = locator as ConfirmRenameRecordingClickedEvent
    // Only reportId changes; the copy keeps every other field of m1.
    val m2 = m1.copy(name = str)
    RecordingsViewModel.replaceRecordingItem(viewModel, m2)
    viewModel.recordings.update(m2)
}
