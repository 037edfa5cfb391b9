/*
 * Looks up the report matching the saved start time and either offers it in a keep dialog or
 * starts the app, then writes a preference; UnfinishedReportCheck wraps it as a launch block.
 */
package app.main.home

import app.logging.Logger
import app.media.AppUtils
import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toKotlinDuration
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainViewModel.unfinishedReportCheck() {
    val lastStartTime = prefsRepository.lastStartTime.value
    // -1 is the value that ProcessReport and RecoverReport store to mean no unfinished report.
    if (lastStartTime != -1L) {
        val report = reportRepository.getReport(lastStartTime)
        if (report == null) {
            initApplication()
            // Returning here skips the preference write at the end.
            return
        }
        val token = prefsRepository.token.value
        val isReportShort = token?.let {
            val duration = java.time.Duration.between(report.stopTime, token).toKotlinDuration()
            // Example: stop 10:00 and token 10:10 give 10 minutes, under 15, so the report counts
            // as short; a null token gives false.
            duration < 15.toDuration(DurationUnit.MINUTES)
        } ?: false
        Logger.debug("Unfinished report found: ${AppUtils.formatDateTime(report.startTime)} ($isReportShort)")
        eventChannel.send(ShowKeepReportDialog(report, isReportShort))
    } else {
        Logger.debug("No unfinished reports.")
        initApplication()
    }

    // Reached on both main branches, after either the dialog event or initApplication.
    prefsRepository.updatePreference(AppUtils.lastAppUpdateTimeKey, "")
}

/** Launch block that runs [unfinishedReportCheck] on the view model. */
class UnfinishedReportCheck(
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.unfinishedReportCheck()
    }
}
