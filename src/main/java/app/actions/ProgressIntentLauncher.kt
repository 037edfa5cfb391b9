/*
 * Sets progress to true, suspends for an Intent from the owner's sender channel, sends it wrapped
 * in StartFeedbackIntent on actionChannel, then clears progress.
 */
package app.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.content.Intent

internal class ProgressIntentLauncher(private val owner: FaqViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.progressMutable.value = true
        val awaitedIntent = owner.sender.receive() as Intent
        owner.actionChannel.send(StartFeedbackIntent(awaitedIntent))
        owner.progressMutable.value = false
    }
}
