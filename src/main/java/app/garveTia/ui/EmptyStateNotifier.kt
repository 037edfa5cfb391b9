/*
 * Sends a NavigateBack event through uiEvents so the screen navigates back.
 */
package app.garveTia.ui

internal suspend fun GarveTiaViewModel.navigateBack() {
    uiEvents.send(NavigateBack)
}
