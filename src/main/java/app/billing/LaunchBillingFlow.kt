package app.billing

import android.text.TextUtils
import billingsdk.ProductInfo
import billingsdk.ProductParams
import billingsdk.ProductParamsCheck
import billingsdk.SubscriptionChange
import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.internal.play_billing.x_2
import holder.LockedHolder
import kotlinx.coroutines.flow.first
import app.logging.Logger
import pool.PoolEntry

/**
 * Starts the store purchase for action.productId. Nothing happens when the client is not ready,
 * and a missing product is only logged.
 */
suspend fun launchBillingFlow(action: BuyClicked, viewModel: PurchasesViewModel) {
    // An owner of the lifetime product gets the notice, but the purchase flow still continues
    // below.
    if (action.productId == "fullversion.lifetime") {
        if (viewModel.ownedPurchases.first()) {
            viewModel.eventChannel.send(LifetimePurchaseNotice)
        }
    }

    val repo = viewModel.purchasesRepository

    val activity = action.activity
    val productId = action.productId

    val billing = repo.dataSource

    val client = billing.billingClient

    if (client.isReady()) {
        // The lookup uses the current details snapshot. A product without loaded details stops
        // here without sending any event.
        val details = (billing.productDetailsState.value as Map<String, ProductInfo>)[productId]
        if (details == null) {
            val log = "ERROR: Product details for $productId not found in product details list!"
            Logger.log(log)
            return
        }

        val params = i1_2(29, false)
        params.t = details
        details.oneTimeOffer()?.let { offer ->
            offer.offerToken?.let { token ->
                params.u = token
            }
        }

        val skuDetails = ProductIds.subscriptionIds
        val isSubscription =
            productId == "fullversion.subscription.monthly" || productId == "fullversion.subscription.yearly"

        // Subscriptions always use the first offer's token, which replaces any one-time token. A
        // null or empty token throws.
        if (isSubscription) {
            val offerList = details.subscriptionOffers
            val offer = offerList?.let { list -> list[0] }
            val token = offer?.offerToken.orEmpty()
            if (TextUtils.isEmpty(token)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            params.u = token
        }

        // By default there is no old token, and tokenOptional lets that pass the check further
        // down.
        var purchase = PoolEntry()
        purchase.replacementMode = 0
        purchase.tokenOptional = true

        if ((params.t as ProductInfo).subscriptionOffers != null) {
            if ((params.u as String?) == null) {
                throw NullPointerException(
                    "offerToken is required for constructing ProductDetailsParams for subscriptions."
                )
            }
        }

        val paramsList = listOf(ProductParams(params))
        val copiedList = ArrayList(paramsList)

        val isUpgradeOrDowngrade =
            productId == "fullversion.subscription.monthly" || productId == "fullversion.subscription.yearly"

        // A pending purchase token turns this into a replacement of the old purchase with
        // replacementMode 1.
        if (isUpgradeOrDowngrade) {
            val token = billing.pendingPurchaseToken
            if (token != null) {
                // isEmpty(null) is always true, so only an empty pending token throws here.
                val flag1 = !TextUtils.isEmpty(token) || !TextUtils.isEmpty(null)
                val flag2 = TextUtils.isEmpty(null)
                if (flag1 && !flag2) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                if (!flag1 && flag2) {
                    throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                }

                val oldToDetails = SubscriptionChange()
                oldToDetails.oldPurchaseToken = token
                oldToDetails.replacementMode = 1
                purchase = PoolEntry()
                    .also { purchaseRecord ->
                        purchaseRecord.oldPurchaseToken = oldToDetails.oldPurchaseToken
                        purchaseRecord.replacementMode = oldToDetails.replacementMode
                    }
            }
        }

        // The list was built from one entry above, so this check passes.
        val paramsList2 = copiedList.isEmpty()
        if (paramsList2) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        copiedList.forEach(ProductParamsCheck())

        val flowParams = LockedHolder()
        // Set only when the first product reports a non-empty product type.
        flowParams.hasProductType =
            !paramsList2 && !copiedList[0].productDetails.productType().isEmpty()

        // flag7 is always true, so the next check never throws. The one after throws only if
        // tokenOptional is false and there is no old token.
        val flag6 = !TextUtils.isEmpty(purchase.oldPurchaseToken as String?) || !TextUtils.isEmpty(null)
        val flag7 = TextUtils.isEmpty(null)

        if (flag6 && !flag7) throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")

        val flag9 = !purchase.tokenOptional && !flag6 && flag7

        if (flag9) throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")

        val binding = SubscriptionChange()
        binding.oldPurchaseToken = purchase.oldPurchaseToken as String?
        binding.replacementMode = purchase.replacementMode
        flowParams.subscriptionChange = binding
        flowParams.additionalParams = ArrayList()
        flowParams.productParamsList = x_2.t(copiedList)

        val result = client.launchBillingFlow(activity, flowParams)

        // Only response code 0 sets connecting. Any other code leaves it unchanged.
        if (result.responseCode == 0) {
            billing.connecting = true
        }
    }
}
