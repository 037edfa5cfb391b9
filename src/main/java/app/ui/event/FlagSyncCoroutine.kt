/*
 * Copies the flag from an autoplay-change event into the settings' alarm option.
 */
package app.ui.event

class FlagSyncCoroutine(
    private val event: ServiceLocator,
    private val viewModel: ReportDetailViewModel
) {
    suspend fun run() {
        viewModel.settings.setUseAlarm((event as AutoplayChangedEvent).value)
    }
}
