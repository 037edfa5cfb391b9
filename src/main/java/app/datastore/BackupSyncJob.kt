/*
 * Stores the value of the held SleepyDurationChanged job as the repository's sound delay.
 */
package app.datastore

import app.period.PeriodUtil

class BackupSyncJob(
    private val owner: SleepSettingsViewModel,
    private val job: PeriodUtil,
) {
    suspend fun invokeSuspend() {
        owner.settingsRepository.setSoundDelay((job as SleepyDurationChanged).value)
    }
}
