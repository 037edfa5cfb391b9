package app.alarms

import app.billing.NotificationScheduler
import app.gltexture.SnapshotBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The evening tip (alarm 202) and morning report (alarm 204) alarms: NotificationScheduler cancels
 * both while notificationsDisabled is true and sets them again when it turns false.
 */
class NotificationAlarms(
    @JvmField val builder: SnapshotBuilder,
    scope: CoroutineScope,
    notificationsDisabled: StateFlow<Boolean>,
) {
    init {
        scope.launch {
            notificationsDisabled.collect(NotificationScheduler(this@NotificationAlarms, null) as suspend (Boolean) -> Unit)
        }
    }
}
