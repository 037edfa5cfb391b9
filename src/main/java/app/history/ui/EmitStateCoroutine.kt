/*
 * Sends a HistoryItemClicked for a clicked report through the view model's event channel;
 * EmitStateCoroutine wraps the call as a suspending lambda over a scope.
 */
package app.history.ui

import history.HistoryEvent
import history.HistoryItemClicked
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ReportsViewModel.emitState(item: HistoryEvent) {
    // Throws ClassCastException unless the item is a ReportClick.
    eventChannel.send(HistoryItemClicked((item as ReportClick).report))
}

/** ReportsViewModel launches emitState under this name. */
class EmitStateCoroutine(private val viewModel: ReportsViewModel, private val item: HistoryEvent, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitState(item)
}
