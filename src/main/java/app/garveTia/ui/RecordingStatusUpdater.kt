/*
 * Sets a new label, replacing the recording in the view model first, then saving it through the
 * repository.
 */
package app.garveTia.ui

internal suspend fun GarveTiaViewModel.updateLabel(event: UpdateLabel) {
    val updated = event.recording.copy(label = event.label)
    replaceRecording(updated)
    recordingRepository.updateRecording(updated)
}
