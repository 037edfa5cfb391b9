package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Store product ids. BuyClickListener repeats these literals, so any change here must be made
 * there too.
 */
public abstract class ProductIds {
    public static final String FULL_VERSION_MONTHLY = "fullversion.subscription.monthly";

    public static final List inAppIds = m5.j_2.j0(new String[]{"fullversion.lifetime", "torrefen"});

    public static final List subscriptionIds = m5.j_2.j0(new String[]{FULL_VERSION_MONTHLY, "fullversion.subscription.yearly"});

    /**
     * True when the purchase includes either subscription id. A purchase holding only inAppIds
     * answers false.
     */
    public static final boolean isSubscriptionPurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "<this>");
        if (purchase.a().contains(FULL_VERSION_MONTHLY) || purchase.a().contains("fullversion.subscription.yearly")) {
            return true;
        }
        return false;
    }
}
