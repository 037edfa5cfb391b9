package app.settings.factors

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun RefreshJob(viewModel: FactorsViewModel) {
    // Only sends a signal; no repository data changes in this job.
    viewModel.eventChannel.send(RefreshEvent)
}

/** What FactorsViewModel launches for the add button: the add-factor dialog opens. */
class RefreshJob(val viewModel: FactorsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RefreshJob(viewModel)
}
