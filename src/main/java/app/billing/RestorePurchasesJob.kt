package app.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Queries the store again for the product details and the owned purchases. */
class RestorePurchasesJob(
    private val viewModel: PurchasesViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.purchasesRepository.dataSource.queryProducts()
    }
}
