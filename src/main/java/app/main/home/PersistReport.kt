/*
 * Saves a copy of the report carrying the chosen wake-up mood, then starts the app; PersistReport
 * wraps it as a launch block with its event.
 */
package app.main.home

import app.sleep.entity.Report
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainViewModel.persistReport(action: PersistReportEvent) {
    reportRepository.updateReport(
        Report.copy(action.report, 0L, null, 0L, null, action.wakeUpMood, null, 0L, null, 1709),
    )

    // Runs only after the update call returns.
    initApplication()
}

/** Launch block that runs [persistReport] on the view model. */
class PersistReport(
    private val action: PersistReportEvent,
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.persistReport(action)
    }
}
