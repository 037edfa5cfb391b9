package app.alarm

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun DisableAlarmJob(viewModel: ReminderViewModel) {
    // Always turns reminders off, with no version or permission check.
    viewModel.settingsRepository.setUseReminder(false)
}

/** What ReminderViewModel launches on start while notifications may not be posted. */
class DisableAlarmJob(val viewModel: ReminderViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DisableAlarmJob(viewModel)
}
