/*
 * Forwards this event straight to RecordingsViewModel.shareSelected with the same view model.
 */
package app.ui.event

suspend fun ProcessQueue(viewModel: RecordingsViewModel) = RecordingsViewModel.shareSelected(viewModel)
