/*
 * Sends the ReviewRequest object on the owner's messageChannel and does nothing else.
 */
package app.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
internal class ReviewRequestFlow(private val owner: MoreViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.messageChannel.send(ReviewRequest)
    }
}
