package app.ui.event

import java.time.LocalDateTime

/** Soft-deletes the recording described by [locator] and exits selection mode. */
suspend fun StampNow(locator: ServiceLocator, viewModel: RecordingsViewModel) {
    val (m1) = locator as ConfirmDeleteRecordingClickedEvent
    // Soft delete: only trashedAt is set, from the local clock; nothing is removed.
    val m2 = m1.copy(trashedAt = LocalDateTime.now())
    RecordingsViewModel.replaceRecordingItem(viewModel, m2)
    viewModel.recordings.update(m2)
    viewModel.selectionMode.value = false
}
