/*
 * Event asking the view model to buy one product, holding the activity that will host the billing
 * flow and the product id. Equality and the hash use both fields, so two clicks from the same
 * activity for the same id compare equal.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

public final class BuyClicked extends PurchasesAction {
    public final AppCompatActivity app;
    public final String productId;

    public BuyClicked(AppCompatActivity app, String productId) {
        this.app = app;
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyClicked)) {
            return false;
        }
        BuyClicked buyClicked = (BuyClicked) obj;
        if (!this.app.equals(buyClicked.app) || !this.productId.equals(buyClicked.productId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the activity hash plus the id hash.
        return this.productId.hashCode() + (this.app.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnBuyClicked(activity=" + this.app + ", productId=" + this.productId + ")";
    }
}
