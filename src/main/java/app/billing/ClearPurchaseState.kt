/*
 * Sends NoOpActionZ on the view model's event channel. The ClearPurchaseState launch block ignores
 * its scope and only forwards to clearPurchaseState.
 */
package app.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun clearPurchaseState(viewModel: PurchasesViewModel) {
    viewModel.eventChannel.send(NoOpActionZ.INSTANCE)
}

/** Launch block for the fifth button (BuyClickListener): runs [clearPurchaseState]. */
class ClearPurchaseState(
    private val viewModel: PurchasesViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clearPurchaseState(viewModel)
    }
}
