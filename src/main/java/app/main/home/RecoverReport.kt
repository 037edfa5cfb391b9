/*
 * Keeps a confirmed report by logging its start time and clearing the saved start time, then
 * either asks for the wake-up mood or starts the app; RecoverReport wraps it as a launch block.
 */
package app.main.home

import app.logging.Logger
import app.media.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainViewModel.recoverReport(
    action: KeepReportConfirmed,
) {
    Logger.debug("Recover report: ${AppUtils.formatDateTime(action.report.startTime)}")
    // Setting -1 stops unfinishedReportCheck from offering this report again.
    prefsRepository.setLastStartTime(-1L)
    if (settingsRepository.useReminderState.value) {
        eventChannel.send(ShowWakeUpMoodPopup(action.report))
    } else {
        initApplication()
    }
}

/** Launch block that runs [recoverReport] on the view model. */
class RecoverReport(
    private val action: KeepReportConfirmed,
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.recoverReport(action)
    }
}
