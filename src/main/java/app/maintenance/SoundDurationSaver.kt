package app.maintenance

import app.sleep.entity.Report
import kotlinx.coroutines.CoroutineScope

class SoundDurationSaver(private val owner: SleepMonitor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val autoSaveDuration = owner.autoSaveReport()
        // A null duration leaves both the report and the preferences unchanged.
        if (autoSaveDuration != null) {
            // The value is the saved report's id: the report keeps it, and it is stored as the
            // unfinished report's id even when currentReport is null.
            owner.currentReport = owner.currentReport?.let {
                Report.copy(it, autoSaveDuration, null, 0L, null, null, null, 0L, null, 1772)
            }
            owner.prefsRepository.setLastStartTime(autoSaveDuration)
        }
    }
}
