/*
 * Sends the single ShowDeleteConfirmation instance through the view model's event channel;
 * ReloadCoroutine wraps the call as a suspending lambda over a scope.
 */
package app.history.ui

import history.ShowDeleteConfirmation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ReportsViewModel.reload() {
    eventChannel.send(ShowDeleteConfirmation.INSTANCE)
}

/** ReportsViewModel launches reload under this name. */
class ReloadCoroutine(private val viewModel: ReportsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reload()
}
