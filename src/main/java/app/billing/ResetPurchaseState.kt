package app.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun resetPurchaseState(viewModel: PurchasesViewModel) {
    // Only sends the event and suspends while the channel cannot accept it.
    viewModel.eventChannel.send(NoOpActionY.INSTANCE)
}

/** Launch block for the lifetime notice's positive button (DialogClickListener): runs [resetPurchaseState]. */
class ResetPurchaseState(
    private val viewModel: PurchasesViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resetPurchaseState(viewModel)
    }
}
