/*
 * Sends a HistoryItemClicked for a clicked report statistic through the view model's event channel
 * and then clears deleting; EmitStateThenHideCoroutine wraps the call as a suspending lambda over
 * a scope.
 */
package app.history.ui

import history.HistoryEvent
import history.HistoryItemClicked
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ReportsViewModel.emitStateThenHide(item: HistoryEvent) {
    eventChannel.send(HistoryItemClicked((item as ReportStatisticClick).report))
    // Runs only after send has returned.
    deleting.value = false
}

/** ReportsViewModel launches emitStateThenHide under this name. */
class EmitStateThenHideCoroutine(private val viewModel: ReportsViewModel, private val item: HistoryEvent, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitStateThenHide(item)
}
