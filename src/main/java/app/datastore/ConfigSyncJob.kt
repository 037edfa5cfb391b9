/*
 * Stores the value of the held HomeCardId job as the repository's activation delay.
 */
package app.datastore

import app.period.PeriodUtil

class ConfigSyncJob(
    private val owner: SleepSettingsViewModel,
    private val job: PeriodUtil,
) {
    suspend fun invokeSuspend() {
        owner.settingsRepository.setActivationDelay((job as HomeCardId).value)
    }
}
