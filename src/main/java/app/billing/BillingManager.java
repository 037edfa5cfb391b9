package app.billing;

import M5.K_2;
import M5.P_2;
import M5.d0_2;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.briletix.sleepcenter.App;
import com.google.android.gms.internal.play_billing.I1_2;
import com.google.android.gms.internal.play_billing.J1_2;
import com.google.android.gms.internal.play_billing.L1;
import com.google.android.gms.internal.play_billing.M1_2;
import com.google.android.gms.internal.play_billing.N1_2;
import com.google.android.gms.internal.play_billing.W1_2;
import com.google.android.gms.internal.play_billing.a1_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.logging.Logger;

/**
 * Holds the billing client and republishes product details and purchases as state flows. It
 * reconnects with growing delays after a failed setup, and this object is the listener the client
 * calls back.
 */
public final class BillingManager implements androidx.lifecycle.e_2, O1.c_2 {
    /**
     * Shared by all instances, so reconnect tasks always run on the main looper.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While true, the lifecycle callback skips queryProducts. h clears it on every response code.
     */
    public boolean purchaseInProgress;
    public final O1.b_2 billingClient;
    public String activeSubscriptionToken;
    public final App app;
    public final d0_2 productDetailsState;
    public final K_2 productDetails;
    public final d0_2 purchasesState;
    public final K_2 purchases;
    /**
     * Starts at 1000 ms and doubles each time a reconnect is scheduled, capped at 900000 ms (15
     * minutes). A successful setup resets it to 1000 ms.
     */
    public long retryDelayMs;

    public BillingManager(App app) {
        this.app = app;
        O1.a_2 builder = new O1.a_2(app);
        builder.c = this;
        builder.b = new W2.j_2(8);
        // Both fields are assigned just above, so these checks throw only if those assignments
        // change.
        if (((BillingManager) builder.c) == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (((W2.j_2) builder.b) == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        ((W2.j_2) builder.b).getClass();
        O1.b_2 client;
        // Always true here because the listener was set above. a() chooses between the two client
        // classes.
        if (((BillingManager) builder.c) != null) {
            W2.j_2 pendingPurchasesParams = (W2.j_2) builder.b;
            BillingManager listener = (BillingManager) builder.c;
            client = builder.a() ? new O1.w_2(pendingPurchasesParams, app, listener) : new O1.b_2(pendingPurchasesParams, app, listener);
        } else {
            W2.j_2 pendingPurchasesParams = (W2.j_2) builder.b;
            client = builder.a() ? new O1.w_2(pendingPurchasesParams, app) : new O1.b_2(pendingPurchasesParams, app);
        }
        this.billingClient = client;
        this.retryDelayMs = 1000L;
        d0_2 detailsFlow = P_2.c(m5.r_2.s);
        this.productDetailsState = detailsFlow;
        this.productDetails = new K_2(detailsFlow);
        d0_2 purchasesFlow = P_2.c(m5.q_2.s);
        this.purchasesState = purchasesFlow;
        this.purchases = new K_2(purchasesFlow);
        // Called only after both state flows exist, so a callback into this object finds them
        // assigned.
        this.billingClient.f(this);
    }

    @Override // androidx.lifecycle.e_2
    public final void a(androidx.lifecycle.v_2 owner) {
        // Products are queried only when no purchase is in progress and billingClient.b() is true.
        if (!this.purchaseInProgress && this.billingClient.b()) {
            queryProducts();
        }
    }

    @Override // androidx.lifecycle.e_2
    public final void b(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void c(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void e(androidx.lifecycle.v_2 owner) {
    }

    public final void f(O1.f_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is success: the backoff resets and products are queried. Any other code schedules
        // a reconnect using the current delay.
        if (billingResult.a == 0) {
            Logger.info("Billing service setup successful");
            this.retryDelayMs = 1000L;
            queryProducts();
            return;
        }
        Logger.warn("WARNING: Billing service setup not successful");
        scheduleReconnect();
    }

    public final void g(O1.f_2 billingResult, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
        if (responseCode == 0) {
            d0_2 productState = this.productDetailsState;
            // Entries are put by product id, so a repeated id replaces the older details. An empty
            // list is logged but the map is still published, while a failed response leaves the
            // state untouched.
            Map detailsMap = m5.v_2.p0((Map) productState.k());
            if (arrayList.isEmpty()) {
                Logger.error("ERROR: onProductDetailsResponse found empty list");
            } else {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    O1.k_2 details = (O1.k_2) it.next();
                    String productId = details.c;
                    Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                    detailsMap.put(productId, details);
                }
            }
            productState.getClass();
            productState.m(null, detailsMap);
            return;
        }
        Logger.error("ERROR: Loading product details failed! " + responseCode + " " + debugMessage);
    }

    public final void h(O1.f_2 billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
        if (responseCode == 0) {
            d0_2 purchasesState = this.purchasesState;
            // A null or empty list on success publishes an empty list and clears the subscription
            // token.
            if (!(list == null || list.isEmpty())) {
                m5.i_2.L0((Collection) ((d0_2) this.purchases.s).k()).addAll(list);
                purchasesState.getClass();
                purchasesState.m(null, list);
                // The analytics event names only the first id of the first purchase, even when the
                // list holds several.
                String productId = (String) ((Purchase) list.get(0)).a().get(0);
                FirebaseAnalytics.getInstance(this.app).a("in_app_purchase_custom", a.a_2.d(new Pair("product", productId)));
                for (Purchase purchase : (List<Purchase>) list) {
                    // A purchase whose JSON lacks the acknowledged flag counts as acknowledged.
                    // Unacknowledged purchases are sent for acknowledgement and need a token, or
                    // IllegalArgumentException is thrown.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        String token = purchase.b();
                        if (token != null) {
                            B4.a_2 acknowledgeParams = new B4.a_2(3);
                            acknowledgeParams.t = token;
                            this.billingClient.a(acknowledgeParams, new D0.c_2(purchase, 15, this));
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    } else if (ProductIds.isSubscriptionPurchase(purchase)) {
                        this.activeSubscriptionToken = purchase.b();
                    }
                }
            } else {
                m5.q_2 emptyList = m5.q_2.s;
                purchasesState.getClass();
                purchasesState.m(null, emptyList);
                this.activeSubscriptionToken = null;
            }
        } else if (responseCode == 1) {
            Logger.info("Purchase canceled");
        } else if (responseCode != 7) {
            Logger.error("ERROR: Purchase failed: " + responseCode + " " + debugMessage);
        } else {
            Logger.info("User already owns this item");
        }
        // Runs for every response code. Codes 1 (canceled) and 7 (already owned) are logged as
        // info and all others as errors, and none of these changes the state flows.
        this.purchaseInProgress = false;
    }

    @Override // androidx.lifecycle.e_2
    public final void i(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void l(androidx.lifecycle.v_2 owner) {
    }

    /**
     * The current delay is posted first, then doubled. Starting from 1000 ms the waits are 1, 2, 4
     * and so on up to 512 s, and the eleventh and later waits are 900 s.
     */
    public final void scheduleReconnect() {
        Logger.info("Reconnecting to billing service");
        handler.postDelayed(new B0.C_2(27, this), this.retryDelayMs);
        this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000L);
    }

    /**
     * The product queries run only when billingClient.b() is true. The purchase query at the end
     * checks it again on its own.
     */
    public final void queryProducts() {
        O1.b_2 client = this.billingClient;
        if (client.b()) {
            Iterable<String> iterable = ProductIds.subscriptionIds;
            ArrayList arrayList = new ArrayList(m5.k_2.n0(iterable, 10));
            for (String str : iterable) {
                O1.n_2 product = new O1.n_2();
                product.a = str;
                product.b = "subs";
                arrayList.add(product.a());
            }
            O1.m_2 params = new O1.m_2();
            params.a(arrayList);
            // Both id lists are non-empty constants, so this check is not expected to throw.
            if (params.a == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            O1.m_2 subscriptionQuery = new O1.m_2(params);
            O1.f_2 result;
            if (!client.b()) {
                result = O1.B_2.k;
                if (result.a != 0) {
                    client.u(2, 5, result);
                } else {
                    try {
                        client.l(O1.z_2.d(5));
                    } catch (Throwable e) {
                        t0_2.g("BillingClient", "Unable to log.", e);
                    }
                }
            } else {
                // This branch only chooses result and logs. A failure while building a log payload
                // is caught and does not stop the queries.
                O1.f_2 okResult = O1.B_2.a;
                if (client.j) {
                    result = O1.B_2.j;
                } else {
                    result = O1.B_2.m;
                }
                int responseCode = result.a;
                J1_2 failurePayload = null;
                L1 successPayload = null;
                if (responseCode != 0) {
                    int loggerState = O1.z_2.a;
                    try {
                        I1_2 payloadBuilder = J1_2.r();
                        M1_2 resultBuilder = N1_2.r();
                        resultBuilder.e(result.a);
                        String debugMessage = result.b;
                        resultBuilder.d();
                        N1_2.o((N1_2) resultBuilder.t, debugMessage);
                        resultBuilder.f(9);
                        payloadBuilder.e(resultBuilder);
                        payloadBuilder.f(5);
                        a1_2 detailsBuilder = W1_2.o();
                        detailsBuilder.d();
                        W1_2.n((W1_2) detailsBuilder.t, 2);
                        W1_2 details = (W1_2) detailsBuilder.b();
                        payloadBuilder.d();
                        J1_2.p((J1_2) payloadBuilder.t, details);
                        failurePayload = (J1_2) payloadBuilder.b();
                    } catch (Exception e) {
                        t0_2.g("BillingLogger", "Unable to create logging payload", e);
                    }
                    client.k(failurePayload);
                } else {
                    int loggerState = O1.z_2.a;
                    try {
                        a1_2 payloadBuilder = L1.q();
                        payloadBuilder.d();
                        L1.p((L1) payloadBuilder.t, 5);
                        a1_2 detailsBuilder = W1_2.o();
                        detailsBuilder.d();
                        W1_2.n((W1_2) detailsBuilder.t, 2);
                        W1_2 details = (W1_2) detailsBuilder.b();
                        payloadBuilder.d();
                        L1.n((L1) payloadBuilder.t, details);
                        successPayload = (L1) payloadBuilder.b();
                    } catch (Exception e) {
                        t0_2.g("BillingLogger", "Unable to create logging payload", e);
                    }
                    client.l(successPayload);
                }
            }
            // The subscription query is sent only when the chosen result has code 0. The in-app
            // query below is sent regardless.
            if (result.a == 0) {
                client.d(subscriptionQuery, this);
            }
            Iterable<String> iterable2 = ProductIds.inAppIds;
            ArrayList arrayList2 = new ArrayList(m5.k_2.n0(iterable2, 10));
            for (String str3 : iterable2) {
                O1.n_2 product = new O1.n_2();
                product.a = str3;
                product.b = "inapp";
                arrayList2.add(product.a());
            }
            O1.m_2 inAppParams = new O1.m_2();
            inAppParams.a(arrayList2);
            if (inAppParams.a == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            client.d(new O1.m_2(inAppParams), this);
        }
        // Queries owned subscriptions only. The callback receives a fresh list and the params
        // through paramsRef.
        if (client.b()) {
            ArrayList purchaseList = new ArrayList();
            Ref.ObjectRef paramsRef = new Ref.ObjectRef();
            B4.a_2 builder = new B4.a_2(4);
            builder.t = "subs";
            B4.a_2 queryParams = new B4.a_2(builder);
            paramsRef.element = queryParams;
            client.e(queryParams, new A4.c_2(purchaseList, paramsRef, this, 7));
        }
    }
}
