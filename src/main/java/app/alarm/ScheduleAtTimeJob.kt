/*
 * Saves the picked reminder time; the class wraps the private function as a launchable suspend
 * (CoroutineScope) -> Unit.
 */
package app.alarm

import app.ui.StringUtil
import java.time.LocalTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun ScheduleAtTimeJob(event: OnReminderTimeChanged, viewModel: ReminderViewModel) {
    // LocalTime.of throws for an hour outside 0–23 or a minute outside 0–59; hour 7 and minute 30
    // give 07:30.
    val time = LocalTime.of(event.hour, event.minute)
    viewModel.settingsRepository.setReminderTime(time)
}

/** What ReminderViewModel launches for a time picked on the reminder screen. */
class ScheduleAtTimeJob(val event: StringUtil, val viewModel: ReminderViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ScheduleAtTimeJob(event as OnReminderTimeChanged, viewModel)
}
