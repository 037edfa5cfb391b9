/*
 * Stores the current local date and time, formatted by AppUtils, under the preference key for the
 * last app update time.
 */
package app.notify

import locator.ServiceLocator
import java.time.LocalDateTime
import app.media.AppUtils

suspend fun saveCurrentTime() {
    val time = LocalDateTime.now()?.let { AppUtils.formatDateTime(it) } ?: ""
    ServiceLocator.databaseHolder().prefsRepository.updatePreference(AppUtils.lastAppUpdateTimeKey, time)
}
