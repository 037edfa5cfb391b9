/*
 * Sends the ids of all selected recordings to share, then leaves selection mode.
 */
package app.garveTia.ui

internal suspend fun GarveTiaViewModel.shareSelectedRecordings() {
    val recordingIds = selectedRecordings.value.map { recording -> recording.id }
    uiEvents.send(ShareRecordings(recordingIds))
    isSelectionMode.value = false
}
