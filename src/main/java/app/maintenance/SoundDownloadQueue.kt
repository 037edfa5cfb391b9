package app.maintenance

import kotlinx.coroutines.flow.first

class SoundDownloadQueue(private val owner: SleepMonitor) {

suspend fun invokeSuspend() {
    // Save the current report together with the selected factors
    val selectedFactors = owner.settings.factorDao.factorsFlow().first().filter { it.isSelected }
    val session = owner.currentReport

    // Without a current report nothing is saved.
    if (session != null) {
        owner.reportRepository.saveStoredSession(session, selectedFactors)
    }
}
}
