/*
 * Shares one recording by sending its id as a one-item ShareRecordings event.
 */
package app.garveTia.ui

internal suspend fun GarveTiaViewModel.shareRecording(event: ShareRecording) {
    val recording = event.recording
    uiEvents.send(ShareRecordings(listOf(recording.id)))
}
