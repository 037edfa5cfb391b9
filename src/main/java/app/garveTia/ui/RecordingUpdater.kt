package app.garveTia.ui

import java.time.LocalDateTime

// Without an option the recording is moved to or restored from the trash, otherwise its favorite flag flips.
internal suspend fun GarveTiaViewModel.toggleRecording(event: ToggleRecording) {
    val recording = event.recording
    val updated = if (event.option == null) {
        // Trashing stamps the current time, and restoring clears the stamp.
        recording.copy(trashedAt = if (recording.trashedAt == null) LocalDateTime.now() else null)
    } else {
        recording.copy(isFavorite = !recording.isFavorite)
    }
    // replaceRecording has already run if the database write below throws.
    replaceRecording(updated)
    recordingRepository.updateRecording(updated)
}
