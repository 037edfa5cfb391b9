package app.notify

import di.ServiceLocator
import java.time.LocalDateTime
import app.media.AppUtils

/**
 * Stores the current formatted time under the last-app-update preference key.
 */
suspend fun saveCurrentTime() {
    val time = LocalDateTime.now()?.let { AppUtils.formatDateTime(it) } ?: ""
    ServiceLocator.appContainer().preferenceStore.updatePreference(AppUtils.lastAppUpdateTimeKey, time)
}
