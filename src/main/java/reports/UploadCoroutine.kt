/*
 * Copies the host's current report with its card id set to the configuration's id and saves it
 * through the host's repository. invokeSuspend is a two-state machine on label: state 0 does the
 * save, and state 1 is where a suspended update resumes.
 */
package reports

import J5.CoroutineScope
import app.sleep.entity.Report
import l5.Unit
import p5.Continuation
import q5.CoroutineSingletons
import r5.SuspendLambda
import y5.Function2

class UploadCoroutine(
    val host: AddItemEvent,
    val config: HomeCardId,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UploadCoroutine(host, config, completion)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2!!) as UploadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any {
        when (label) {
            0 -> {
                // Saves a copy of the current report that carries the card id.
                val report: Report? = host.report
                // With no report, nothing is saved and the coroutine returns Unit at once.
                if (report != null) {
                    val updated = report.copy(cardId = config.id)
                    // Set before the call so that, if update suspends, the resume enters state 1
                    // instead of saving again.
                    label = 1
                    if (host.repository.update(updated, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
            }
            // Resumed after update finishes, so there is nothing left to do.
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
