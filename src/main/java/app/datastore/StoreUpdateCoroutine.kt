/*
 * Runs a one-step coroutine that casts the event to StoreChange and passes its value to the
 * owner's settingsRepository.update, then completes with Unit. invoke builds a fresh instance
 * through create and starts it. The label records whether update has already been called, so a
 * later resume only rethrows any failure and returns.
 */
package app.datastore

import events.Event
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class StoreUpdateCoroutine(
    owner: SleepSettingsViewModel,
    store: Event,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>?, Any?> {

    /**
     * Holds 0 before update is called and 1 once it has been called; any other value means the
     * coroutine was resumed without being started.
     */
    var label: Int = 0

    val owner: SleepSettingsViewModel = owner
    val store: Event = store

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StoreUpdateCoroutine(owner, store, completion as Continuation<Unit>)
    }

    /**
     * Each call runs a new copy made by create, so separate launches never share a label.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>?): Any? {
        return (create(scope, completion) as StoreUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            result.throwOnFailure()
            val settings = owner.settingsRepository
            val state = store as StoreChange
            // The label is set before the call, so that if update suspends, the later resume
            // enters the label 1 branch instead of calling update again.
            this.label = 1
            if (settings.update(state.value, this) === suspended) {
                return suspended
            }
        } else if (label == 1) {
            result.throwOnFailure()
        } else {
            throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
