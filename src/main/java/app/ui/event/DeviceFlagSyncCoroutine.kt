/*
 * Stores the sort order carried by a sort-change event in the view model's settings.
 */
package app.ui.event

class DeviceFlagSyncCoroutine(
    private val event: ServiceLocator,
    private val viewModel: ReportDetailViewModel
) {
    suspend fun run() {
        viewModel.settings.setSortRecordings((event as OnSortRecordingsChanged).sortOrder)
    }
}
