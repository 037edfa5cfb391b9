/*
 * Sets progress to true, suspends until an Intent arrives from the owner's sender channel,
 * forwards it on intentChannel, then sets progress back to false.
 */
package app.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.content.Intent

internal class AwaitedIntentLauncher(private val owner: MoreViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.progressMutable.value = true
        val awaitedIntent = owner.sender.receive() as Intent
        owner.intentChannel.send(awaitedIntent)
        owner.progressMutable.value = false
    }
}
