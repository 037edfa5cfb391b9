package app.sleep.dao

import app.dao.FactorDao
import app.sleep.entity.Factor
import app.sleep.entity.Report
import kotlinx.coroutines.launch

suspend fun saveSummaries(summaries: ArrayList<Factor>, repository: FactorDao, report: Report) {
    summaries.forEach { summary ->
        // Each factor is saved in its own coroutine; none of them is awaited.
        repository.scope.launch(repository.dispatcher) {
            saveSummary(summary, report, repository)
        }
    }
}
