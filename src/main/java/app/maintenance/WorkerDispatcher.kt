package app.maintenance

import app.dao.StartupFlow
import app.logging.Logger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import state.StateKeeper

/**
 * Started with the app start state machine: logs every start destination it moves to.
 */
class WorkerDispatcher(
    private val startupFlow: StartupFlow,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (startupFlow.fourth as StateKeeper<*>).current.collect {
            Logger.log("Start destination: $it")
        }
    }
}
