/*
 * Through the owner's platform, taken as a SettingsRepository, disables the setting, then sets
 * PlayNextMode.ACTIVATION_DELAY.
 */
package app.media

import app.settings.flow.PlayNextMode
import app.settings.flow.SettingsRepository

class PollConfigStep(
    private val owner: NewsRefresher,
) {
    suspend fun run() {
        (owner.platform as SettingsRepository).setEnabled(false)
        (owner.platform as SettingsRepository).setMode(PlayNextMode.ACTIVATION_DELAY)
    }
}
