package app.alarm

import alarm.DisableAlarm
import alarm.PermissionDenied

internal suspend fun NotifyStatusJob(viewModel: ReminderViewModel) {
    // Receivers get PermissionDenied before DisableAlarm, so keep this order.
    viewModel.eventChannel.send(PermissionDenied)
    viewModel.eventChannel.send(DisableAlarm)
}
