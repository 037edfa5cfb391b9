/*
 * Flips the favorite flag of the event's recording, applies the changed copy to the view model,
 * saves it, then signals that the save finished.
 */
package app.ui.event

class ReportSaveCoroutine(
    private val event: ServiceLocator,
    private val viewModel: ReportDetailViewModel
) {
    suspend fun run() {
        (event as OnFavoriteButtonClicked).recording.copy(isFavorite = !event.recording.isFavorite).also {
            viewModel.applyRecordingUpdate(it)
            viewModel.recordings.upsert(it)
        }
        viewModel.events.send(SaveCompleteCommand)
    }
}
