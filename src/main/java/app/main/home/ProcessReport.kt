/*
 * Deletes the confirmed report, clears the saved start time and starts the app; ProcessReport
 * wraps it as a launch block.
 */
package app.main.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainViewModel.processReport(action: DeleteReportConfirmed) {
    reportRepository.deleteReport(action.report.id)
    // unfinishedReportCheck treats -1 as no unfinished report, so the deleted one is not offered
    // again.
    prefsRepository.setLastStartTime(-1L)
    initApplication()
}

/** Launch block that runs [processReport] on the view model. */
class ProcessReport(
    private val action: DeleteReportConfirmed,
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.processReport(action)
    }
}
