/*
 * Replaces the settings export file under the locator's root path with one "key: value" line for
 * each pair from the holder's SettingsRepository.
 */
package app.media

import locator.ServiceLocator
import app.dao.RecordingController
import app.dao.RecordingSender
import app.settings.flow.SettingsRepository
import java.io.File

class SettingsExporter(
    private val holder: RecordingSender,
) {
    suspend fun invokeSuspend() {
        val path = AppUtils.joinWithDot(AppUtils.joinPath(ServiceLocator.rootPath(), "settings"), "json")
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        val settingsRepository = holder.delegate as SettingsRepository
        val map = settingsRepository.buildSettingsPairs() as Map<*, *>
        val builder = StringBuilder()
        for (entry in map.entries) {
            // Keys must be Strings or the cast throws; values of any type become text by
            // concatenation, so a null value prints as "null".
            builder.append((entry.key as String) + ": " + entry.value + "\n")
        }
        val text = builder.toString()
        file.writeText(text)
    }
}
