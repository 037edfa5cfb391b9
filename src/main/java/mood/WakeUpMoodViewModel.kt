package mood

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.FactorDao
import app.maintenance.WakeUpMood
import app.sleep.entity.Report
import app.ui.event.copy
import app.wakeupmood.WakeUpMoodEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The wake-up mood screen: loads the report and stores the mood picked for it. */
class WakeUpMoodViewModel(reportId: Long, private val reportRepository: FactorDao) : ViewModel() {
    private val report = MutableStateFlow<Report?>(null)

    /** The report's stored mood, null until the report is loaded. */
    @JvmField val flow: Flow<WakeUpMood?> = report.map { it?.wakeUpMood }

    init {
        viewModelScope.launch { report.value = reportRepository.getReport(reportId) }
    }

    fun dispatch(event: WakeUpMoodEvent) {
        val current = report.value ?: return
        if (current.wakeUpMood == event.mood) return
        val updated = current.copy(wakeUpMood = event.mood)
        report.value = updated
        viewModelScope.launch { reportRepository.updateReport(updated) }
    }
}
