/*
 * Keeps a Play Billing connection and publishes product details and owned purchases as state flows
 * for the rest of the app. The client is built with this object as its purchases listener, and its
 * connection starts at the end of the constructor. A successful setup runs queryProducts. That
 * method asks for subscription and in-app product details, which onProductDetailsResponse merges
 * by product id, then chains the owned subs and inapp purchase queries into a single call of
 * onPurchasesUpdated. onPurchasesUpdated also receives results of purchase flows, so both paths
 * replace the purchase list, acknowledge new purchases and track a subscription token the same
 * way. A failed setup or a disconnection retries through scheduleReconnect with a doubling delay.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.BundleKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.briletix.sleepcenter.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.logging.Logger;

public final class BillingManager implements DefaultLifecycleObserver, BillingClientStateListener, ProductDetailsResponseListener, PurchasesUpdatedListener {
    /**
     * Static and shared by every instance; reconnect attempts are posted to the main thread
     * through it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While true, onResume skips queryProducts. onPurchasesUpdated clears it on every response code.
     */
    public boolean purchaseInProgress;
    /**
     * Purchase results from launched flows arrive in onPurchasesUpdated because the client is
     * built with this as its listener; pending purchases are allowed for one-time products.
     */
    public final BillingClient billingClient;
    /**
     * Token of an already acknowledged subscription seen in onPurchasesUpdated; set back to null
     * when a successful response carries no purchases.
     */
    public String activeSubscriptionToken;
    public final App app;
    /**
     * Only onProductDetailsResponse writes this; productDetails is its read-only view.
     */
    public final MutableStateFlow<Map<String, ProductDetails>> productDetailsState;
    public final StateFlow<Map<String, ProductDetails>> productDetails;
    /**
     * Only onPurchasesUpdated writes this; purchases is its read-only view.
     */
    public final MutableStateFlow<List<Purchase>> purchasesState;
    public final StateFlow<List<Purchase>> purchases;
    /**
     * Owned flags in the order of ProductIds.ownedFlagIds: monthly, yearly, lifetime, torrefen. Only
     * purchases in the PURCHASED state count; pending ones do not.
     */
    public final Flow<List<Boolean>> purchasesFlow;
    /**
     * False until a purchases query or purchase update has answered with code 0.
     */
    public final MutableStateFlow<Boolean> purchasesLoaded;
    /**
     * Wait before the next reconnect, starting at 1000 ms, doubled by each scheduleReconnect up to
     * 900000 ms, and reset to 1000 ms on a successful setup.
     */
    public long retryDelayMs;

    public BillingManager(App app) {
        this.app = app;
        this.billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        this.retryDelayMs = 1000L;
        MutableStateFlow<Map<String, ProductDetails>> detailsFlow = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.productDetailsState = detailsFlow;
        this.productDetails = FlowKt.asStateFlow(detailsFlow);
        MutableStateFlow<List<Purchase>> purchasesFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.purchasesState = purchasesFlow;
        this.purchases = FlowKt.asStateFlow(purchasesFlow);
        // Recomputed from the purchase list on every emission of purchases, so the flags never
        // hold state of their own.
        this.purchasesFlow = FlowKt.map(this.purchases, (list, continuation) -> ProductIds.ownedFlags(list));
        this.purchasesLoaded = StateFlowKt.MutableStateFlow(false);
        // Started only after every flow is assigned, because its callbacks lead to queryProducts
        // and onPurchasesUpdated, which write those flows.
        this.billingClient.startConnection(this);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
        // Products are queried only when no purchase is in progress and the client is ready.
        if (!this.purchaseInProgress && this.billingClient.isReady()) {
            queryProducts();
        }
    }

    /**
     * The remaining lifecycle callbacks are empty; only onResume reacts.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
    }

    /**
     * Response code 0 is OK in Play Billing. Resetting the delay means a later disconnection
     * retries after 1 s again.
     */
    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            Logger.info("Billing service setup successful");
            this.retryDelayMs = 1000L;
            queryProducts();
            return;
        }
        Logger.warn("WARNING: Billing service setup not successful");
        scheduleReconnect();
    }

    /**
     * The delay is not reset here, so repeated disconnections keep doubling it.
     */
    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingServiceDisconnected() {
        Logger.warn("WARNING: Billing service disconnected");
        scheduleReconnect();
    }

    /**
     * The subs and inapp queries answer separately through this callback, so each answer is merged
     * into a copy of the current map rather than replacing it. For example, a subs answer with
     * monthly and yearly followed by an inapp answer with lifetime and torrefen leaves four
     * entries. A non-zero code leaves the map untouched; an empty list logs and republishes the
     * same entries.
     */
    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, List arrayList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
        if (responseCode == 0) {
            MutableStateFlow productState = this.productDetailsState;
            // Copied because the flow's current value is shared with collectors and is not edited
            // in place.
            Map detailsMap = MapsKt.toMutableMap((Map) productState.getValue());
            if (arrayList.isEmpty()) {
                Logger.error("ERROR: onProductDetailsResponse found empty list");
            } else {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ProductDetails details = (ProductDetails) it.next();
                    String productId = details.getProductId();
                    Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                    detailsMap.put(productId, details);
                }
            }
            productState.getClass();
            productState.setValue(detailsMap);
            return;
        }
        Logger.error("ERROR: Loading product details failed! " + responseCode + " " + debugMessage);
    }

    /**
     * Codes 1 and 7 are the Play Billing user-canceled and item-already-owned codes. Only code 0
     * changes purchase state; every other code just logs.
     */
    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
        if (responseCode == 0) {
            // Set even when the list is empty, since an empty successful answer still means the
            // purchases are known.
            this.purchasesLoaded.setValue(true);
            MutableStateFlow purchasesState = this.purchasesState;
            if (!(list == null || list.isEmpty())) {
                CollectionsKt.toMutableList((Collection) this.purchases.getValue()).addAll(list);
                purchasesState.getClass();
                // The state becomes exactly the list received. From queryProducts that is all
                // owned subs and inapp purchases together.
                purchasesState.setValue(list);
                // Only the first product of the first purchase is logged, and the event fires on
                // every successful non-empty response, including the owned-purchase queries run
                // from queryProducts.
                String productId = (String) ((Purchase) list.get(0)).getProducts().get(0);
                FirebaseAnalytics.getInstance(this.app).logEvent("in_app_purchase_custom", BundleKt.bundleOf(new Pair("product", productId)));
                // Unacknowledged purchases are acknowledged. The token is taken only from
                // subscriptions already acknowledged, so a subscription acknowledged in this pass
                // supplies it on a later update.
                for (Purchase purchase : (List<Purchase>) list) {
                    if (!purchase.isAcknowledged()) {
                        String token = purchase.getPurchaseToken();
                        if (token != null) {
                            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                            this.billingClient.acknowledgePurchase(acknowledgeParams, ackResult -> Logger.info("Purchase " + purchase.getProducts() + " acknowledged: " + ackResult.getResponseCode()));
                        } else {
                            // Throwing here skips the remaining purchases and the reset of
                            // purchaseInProgress at the end.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    } else if (ProductIds.isSubscriptionPurchase(purchase)) {
                        this.activeSubscriptionToken = purchase.getPurchaseToken();
                    }
                }
            } else {
                // A successful answer with a null or empty list means nothing is owned, so the
                // list and the token are both cleared.
                List emptyList = CollectionsKt.emptyList();
                purchasesState.getClass();
                purchasesState.setValue(emptyList);
                this.activeSubscriptionToken = null;
            }
        } else if (responseCode == 1) {
            Logger.info("Purchase canceled");
        } else if (responseCode != 7) {
            Logger.error("ERROR: Purchase failed: " + responseCode + " " + debugMessage);
        } else {
            Logger.info("User already owns this item");
        }
        // Reached for every response code unless the throw above fires, so onResume may query
        // again afterwards.
        this.purchaseInProgress = false;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
    }

    /**
     * The current delay is used first and doubled afterwards: attempts wait 1000, 2000, 4000 ms
     * and so on up to 512000 ms on the tenth, and every attempt from the eleventh waits 900000 ms.
     */
    public final void scheduleReconnect() {
        Logger.info("Reconnecting to billing service");
        handler.postDelayed(() -> this.billingClient.startConnection(this), this.retryDelayMs);
        this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000L);
    }

    /**
     * The product queries run only when the client is ready. The purchase query at the end checks
     * it again on its own.
     */
    public final void queryProducts() {
        BillingClient client = this.billingClient;
        if (client.isReady()) {
            Iterable<String> iterable = ProductIds.subscriptionIds;
            // Presized to the id count; collectionSizeOrDefault falls back to 10 for iterables
            // that are not collections.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String str : iterable) {
                // "subs" and "inapp" are the Play Billing product type strings, and they must
                // match the type each id is registered under.
                arrayList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(str).setProductType("subs").build());
            }
            QueryProductDetailsParams subscriptionQuery = QueryProductDetailsParams.newBuilder().setProductList(arrayList).build();
            // The subscription query is sent only when the client supports product details. The
            // in-app query below is sent regardless.
            BillingResult result = client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
            if (result.getResponseCode() == 0) {
                client.queryProductDetailsAsync(subscriptionQuery, this);
            }
            Iterable<String> iterable2 = ProductIds.inAppIds;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (String str3 : iterable2) {
                arrayList2.add(QueryProductDetailsParams.Product.newBuilder().setProductId(str3).setProductType("inapp").build());
            }
            // Both detail queries use this object as the listener, so their answers arrive
            // separately in onProductDetailsResponse.
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(arrayList2).build(), this);
        }
        // Queries owned subscriptions, then owned in-app products with the params swapped in
        // paramsRef, and hands both lists together to onPurchasesUpdated.
        if (client.isReady()) {
            // Filled by both purchase callbacks in turn, subs purchases first, and then handed to
            // onPurchasesUpdated.
            ArrayList purchaseList = new ArrayList();
            Ref.ObjectRef paramsRef = new Ref.ObjectRef();
            QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            paramsRef.element = queryParams;
            // The inapp query starts only inside the subs callback, which fixes the order. The
            // subs result code is not checked; only the inapp code reaches onPurchasesUpdated.
            client.queryPurchasesAsync(queryParams, (subsResult, subsPurchases) -> {
                purchaseList.addAll(subsPurchases);
                paramsRef.element = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
                client.queryPurchasesAsync((QueryPurchasesParams) paramsRef.element, (inAppResult, inAppPurchases) -> {
                    purchaseList.addAll(inAppPurchases);
                    // Goes through the same handler as purchase-flow results, so owned purchases
                    // are acknowledged and flags update in one place.
                    onPurchasesUpdated(inAppResult, purchaseList);
                });
            });
        }
    }
}
