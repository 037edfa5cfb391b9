/*
 * Queues a refresh command on the view model's event channel.
 */
package app.ui.event

class RefreshCoroutine(
    private val viewModel: ReportDetailViewModel
) {
    suspend fun run() {
        viewModel.events.send(RefreshCommand)
    }
}
