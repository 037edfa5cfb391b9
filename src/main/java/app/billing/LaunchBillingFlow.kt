/*
 * Starts a Google Play Billing purchase for a BuyClicked action. launchBillingFlow takes the
 * repository's BillingManager and looks up the cached product details by product id. It builds
 * ProductDetailsParams, adding an offer token for the two subscription ids. When an active
 * subscription token exists, it also attaches subscription update params. Then it launches the
 * flow on the action's activity. LaunchPurchaseJob is the coroutine block that runs it.
 */
package app.billing

import com.android.billingclient.api.BillingFlowParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.logging.Logger

suspend fun launchBillingFlow(action: BuyClicked, viewModel: PurchasesViewModel) {
    // A subscriber buying the lifetime product gets the notice, but the purchase flow still
    // continues below.
    if (action.productId == "fullversion.lifetime") {
        // first() suspends until ownedPurchases emits once and uses that value. When the value is
        // false, no notice event is sent.
        if (viewModel.ownedPurchases.first()) {
            viewModel.eventChannel.send(NoOpActionX.INSTANCE)
        }
    }

    val repo = viewModel.purchasesRepository

    val activity = action.app
    val productId = action.productId

    val billing = repo.dataSource

    val client = billing.billingClient

    // If the client is not ready, the function returns without logging and without sending any
    // event.
    if (client.isReady()) {
        // Only the current value of productDetailsState is read. Details that have not loaded yet
        // count as missing, so the flow is not launched.
        val details = billing.productDetailsState.value[productId]
        if (details == null) {
            val log = "ERROR: Product details for $productId not found in product details list!"
            Logger.log(log)
            return
        }

        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
        params.setProductDetails(details)

        val skuDetails = ProductIds.subscriptionIds
        val isSubscription =
            productId == "fullversion.subscription.monthly" || productId == "fullversion.subscription.yearly"

        // Subscriptions always use the first offer's token. A null or empty token throws.
        if (isSubscription) {
            val offerList = details.subscriptionOfferDetails
            val offer = offerList?.let { list -> list[0] }
            val token = offer?.offerToken.orEmpty()
            params.setOfferToken(token)
        }

        val paramsList = listOf(params.build())
        val copiedList = ArrayList(paramsList)

        val isUpgradeOrDowngrade =
            productId == "fullversion.subscription.monthly" || productId == "fullversion.subscription.yearly"

        val flowParams = BillingFlowParams.newBuilder()
        flowParams.setProductDetailsParamsList(copiedList)

        // With no active subscription token, the flow launches as a fresh purchase. When
        // switching, say from monthly to yearly, the old purchase token is passed so the new
        // subscription replaces it.
        if (isUpgradeOrDowngrade) {
            val token = billing.activeSubscriptionToken
            if (token != null) {
                val oldToDetails = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                oldToDetails.setOldPurchaseToken(token)
                oldToDetails.setSubscriptionReplacementMode(1)
                flowParams.setSubscriptionUpdateParams(oldToDetails.build())
            }
        }

        // The response code of this result is the only outcome checked here.
        val result = client.launchBillingFlow(activity, flowParams.build())

        // Only response code 0 sets purchaseInProgress. Any other code leaves it unchanged.
        if (result.responseCode == 0) {
            billing.purchaseInProgress = true
        }
    }
}

/** Launch block for PurchasesViewModel.onEvent: runs [launchBillingFlow]. */
class LaunchPurchaseJob(
    private val action: BuyClicked,
    private val viewModel: PurchasesViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launchBillingFlow(action, viewModel)
    }
}
