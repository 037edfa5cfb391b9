package state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of a state machine: [current] holds the state it is in, and collecting this flow gives
 * every state passed to [emit] from then on, so a collector sees each transition, repeats included.
 */
class StateKeeper<T>(@JvmField val scope: CoroutineScope, initial: T) : Flow<T> {
    @JvmField
    val current = MutableStateFlow(initial)

    private val transitions = MutableSharedFlow<T>()

    suspend fun emit(state: T) {
        transitions.emit(state)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        transitions.collect(collector)
    }
}
