/*
 * Passes the value of the held TimeToSleepTypeChanged job to the repository as the snoring mode.
 */
package app.datastore

import app.period.PeriodUtil

class ProfileSyncJob(
    private val owner: SleepSettingsViewModel,
    private val job: PeriodUtil,
) {
    suspend fun invokeSuspend() {
        val value = (job as TimeToSleepTypeChanged).value
        owner.settingsRepository.setSnoringMode(value)
    }
}
