package app.maintenance

class SoundDurationSaver(private val owner: SleepMonitor) {
    suspend fun invokeSuspend() {
        val autoSaveDuration = owner.autoSaveReport()
        // A null duration leaves both the report and the preferences unchanged.
        if (autoSaveDuration != null) {
            // The delay is still saved even when currentReport is null.
            owner.currentReport = owner.currentReport?.copy(
                stopTime = autoSaveDuration
            )
            owner.prefsRepository.saveActivationDelay(autoSaveDuration)
        }
    }
}
