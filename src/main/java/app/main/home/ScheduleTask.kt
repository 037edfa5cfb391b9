/*
 * Feeds every app lifecycle state to a StartDestinationHandler bound to this view model;
 * ScheduleTask wraps it as a launch block.
 */
package app.main.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainViewModel.scheduleTask() {
    // Suspends for as long as the flow emits.
    appLifecycleState.collect(
        StartDestinationHandler(this),
    )
}

/** Launch block that runs [scheduleTask] on the view model. */
class ScheduleTask(
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.scheduleTask()
    }
}
