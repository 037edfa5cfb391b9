/*
 * Launches a coroutine in the given scope that pairs the latest values of two repository flows and
 * passes each pair to ReminderScheduler.
 */
package app.settings.flow

import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import notification.NotificationHelper

/** Keeps the reminder alarm (201) in step with each (useReminder, reminderTime) pair. */
fun SettingsRepository.scheduleReminder(bridge: NotificationHelper, scope: CoroutineScope) {
    this.bridge = bridge
    scope.launch {
        // combine first emits once both flows have a value, then again each time either one
        // changes.
        combine(reminderTimeState, sortOrderState, ReminderPairCreator(3, null) as suspend (Boolean, LocalTime) -> Pair<Boolean, LocalTime>)
            .collect(ReminderScheduler(this@scheduleReminder, null) as suspend (Pair<Boolean, LocalTime>) -> Unit)
    }
}
