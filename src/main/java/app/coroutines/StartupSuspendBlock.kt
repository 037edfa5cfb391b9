/*
 * When invoked as a suspending function, stores the event's value as the snoring level through the
 * owner view model's settings repository.
 */
package app.coroutines

import app.settings.flow.SettingsRepository
import kotlinx.coroutines.CoroutineScope

class StartupSuspendBlock(
    val owner: SnoringDetectionViewModel,
    val event: SnoringDetectionChanged,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settingsRepository: SettingsRepository = owner.settingsRepository
        settingsRepository.setSnoringLevel(event.value)
    }
}
