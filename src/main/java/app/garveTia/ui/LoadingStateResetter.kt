/*
 * Leaves selection mode, then sends SelectionCleared so the UI can react.
 */
package app.garveTia.ui

internal suspend fun GarveTiaViewModel.clearSelection() {
    isSelectionMode.value = false
    uiEvents.send(SelectionCleared)
}
