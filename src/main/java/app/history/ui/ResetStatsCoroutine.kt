package app.history.ui

import app.sleep.entity.Report
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ReportsViewModel.resetStats() {
    loading.value = true

    // every selected report gets the same trash timestamp
    val now = LocalDateTime.now()
    val resetReports = selectedReports.value.map { it.copy(trashedAt = now) }
    reportRepository.replaceList(resetReports)

    deleting.value = false
    selectedReports.value = listOf()
}

/** ReportsViewModel launches resetStats under this name. */
class ResetStatsCoroutine(private val viewModel: ReportsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetStats()
}

/** A copy of the report with another trash timestamp. */
fun Report.copy(trashedAt: LocalDateTime?): Report = Report.copy(this, 0, null, 0, null, null, null, 0, trashedAt, 749)
