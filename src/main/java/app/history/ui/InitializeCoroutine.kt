/*
 * Runs as a coroutine body: it maps each list from the report repository into
 * ReportWithNumRecordings values, runs the loading step before the first list arrives, and passes
 * every mapped list to the grouping step, suspending while the flow keeps emitting.
 */
package app.history.ui

import app.sleep.model.ReportWithNumRecordings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation

/**
 * Collects the reports that are not in the trash: ShowLoadingLambda when collection starts, then
 * GroupReportsLambda for every emission.
 */
class InitializeCoroutine(private val viewModel: ReportsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Both lambdas are built without a completion and cast to the function types that onStart
        // and collect expect.
        val showLoading = ShowLoadingLambda(viewModel, null) as suspend FlowCollector<List<ReportWithNumRecordings>>.() -> Unit
        val groupReports = GroupReportsLambda(viewModel, null) as suspend (List<ReportWithNumRecordings>) -> Any?
        viewModel.reportRepository.getReports()
            .map { reports -> reports.filter { it.report.trashedAt == null }.map { ReportWithNumRecordings(it.report, it.numRecordings) } }
            .onStart(showLoading)
            .collect { groupReports(it) }
    }
}
