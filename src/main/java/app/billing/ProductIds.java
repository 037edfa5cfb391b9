/*
 * Product ids for billing and helpers over them. queryProducts reads subscriptionIds and inAppIds
 * to build its detail queries, and ownedFlags turns a purchase list into the per-product flags
 * behind BillingManager.purchasesFlow.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProductIds {
    public static final String FULL_VERSION_MONTHLY = "fullversion.subscription.monthly";

    public static final List inAppIds = CollectionsKt.listOf(new String[]{"fullversion.lifetime", "torrefen"});

    public static final List subscriptionIds = CollectionsKt.listOf(new String[]{FULL_VERSION_MONTHLY, "fullversion.subscription.yearly"});

    /**
     * True when the purchase includes either subscription id; the purchase state is not checked.
     */
    public static final boolean isSubscriptionPurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        if (purchase.getProducts().contains(FULL_VERSION_MONTHLY) || purchase.getProducts().contains("fullversion.subscription.yearly")) {
            return true;
        }
        return false;
    }

    /**
     * Product ids in the order of BillingManager.purchasesFlow.
     */
    public static final List<String> ownedFlagIds = CollectionsKt.listOf(new String[]{FULL_VERSION_MONTHLY, "fullversion.subscription.yearly", "fullversion.lifetime", "torrefen"});

    /**
     * One flag per ownedFlagIds entry: true when a purchase in the PURCHASED state includes that id.
     */
    public static final List<Boolean> ownedFlags(List<Purchase> purchases) {
        // Each id is tested against every purchase. Example: a PURCHASED purchase of
        // fullversion.lifetime plus a PENDING one of torrefen gives [false, false, true, false].
        // An empty list gives four false flags.
        List<Boolean> flags = new ArrayList<>();
        for (String productId : ownedFlagIds) {
            boolean owned = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(productId)) {
                    owned = true;
                }
            }
            flags.add(owned);
        }
        return flags;
    }
}
