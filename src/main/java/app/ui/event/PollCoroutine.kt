/*
 * Queues a poll command on the view model's event channel.
 */
package app.ui.event

class PollCoroutine(
    private val viewModel: ReportDetailViewModel
) {
    suspend fun run() {
        viewModel.events.send(PollCommand)
    }
}
