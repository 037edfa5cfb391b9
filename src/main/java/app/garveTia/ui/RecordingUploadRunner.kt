/*
 * Opening a recording sends a NavigateToRecording event that carries that recording.
 */
package app.garveTia.ui

internal suspend fun GarveTiaViewModel.openRecording(event: OpenRecording) {
    uiEvents.send(NavigateToRecording(event.recording))
}
