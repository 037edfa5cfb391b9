/*
 * Applies a change of the reminder switch: the class, usable as a suspend (CoroutineScope) ->
 * Unit, casts its event and passes it with the view model to the private function. Switching off
 * always clears the reminder setting.
 */
package app.alarm

import android.Manifest
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.ui.StringUtil
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CheckNotificationPermissionJob(
    event: OnReminderSwitchCheckedChanged,
    viewModel: ReminderViewModel
) {
    if (event.value) {
        // On Android 13+ the notification permission has to be granted before enabling reminders
        if (viewModel.version >= Build.VERSION_CODES.TIRAMISU &&
            !viewModel.permissionChecker.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            // Launched, not awaited, so the setting stays unchanged and the denial events are sent
            // in a separate coroutine.
            viewModel.viewModelScope.launch { NotifyStatusJob(viewModel) }
        } else {
            viewModel.settingsRepository.setUseReminder(true)
        }
    } else {
        viewModel.settingsRepository.setUseReminder(false)
    }
}

/** What ReminderViewModel launches for a change of the reminder switch. */
class CheckNotificationPermissionJob(val event: StringUtil, val viewModel: ReminderViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CheckNotificationPermissionJob(event as OnReminderSwitchCheckedChanged, viewModel)
}
