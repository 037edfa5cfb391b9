/*
 * Refreshing does nothing but call reloadRecordings on the view model.
 */
package app.garveTia.ui

internal suspend fun GarveTiaViewModel.refresh() {
    reloadRecordings()
}
