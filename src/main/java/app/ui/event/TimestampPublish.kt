package app.ui.event

/** Exits selection mode and navigates to sharing the recording described by [locator]. */
suspend fun TimestampPublish(locator: ServiceLocator, viewModel: RecordingsViewModel) {
    val (m) = locator as OnShareRecordingClicked
    viewModel.selectionMode.value = false
    // Sends a one-element id list, the same event type that multi-select sharing uses.
    viewModel.events.send(NavigateToShareEvent(listOf(m.id)))
}
