/*
 * Immutable value holding seven purchase and banner flags, with equality, hash and text form
 * derived from all seven fields. Since equals compares every flag, two states are equal only when
 * all seven match, and hashCode stays consistent with that.
 */
package app.billing;

public final class PurchasesState {
    public final boolean hasMonthlySubscription;
    public final boolean hasYearlySubscription;
    public final boolean hasLifetime;
    public final boolean hasFullVersion;
    public final boolean hasTorreFen;
    public final boolean hasTorreFenForFree;
    public final boolean isTorreFenBannerVisible;

    public PurchasesState(boolean hasMonthlySubscription, boolean hasYearlySubscription, boolean hasLifetime, boolean hasFullVersion, boolean hasTorreFen, boolean hasTorreFenForFree, boolean isTorreFenBannerVisible) {
        this.hasMonthlySubscription = hasMonthlySubscription;
        this.hasYearlySubscription = hasYearlySubscription;
        this.hasLifetime = hasLifetime;
        this.hasFullVersion = hasFullVersion;
        this.hasTorreFen = hasTorreFen;
        this.hasTorreFenForFree = hasTorreFenForFree;
        this.isTorreFenBannerVisible = isTorreFenBannerVisible;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchasesState)) {
            return false;
        }
        PurchasesState purchasesState = (PurchasesState) other;
        // Any single differing flag makes the states unequal; other types, including null, were
        // already rejected by instanceof.
        if (this.hasMonthlySubscription != purchasesState.hasMonthlySubscription || this.hasYearlySubscription != purchasesState.hasYearlySubscription || this.hasLifetime != purchasesState.hasLifetime || this.hasFullVersion != purchasesState.hasFullVersion || this.hasTorreFen != purchasesState.hasTorreFen || this.hasTorreFenForFree != purchasesState.hasTorreFenForFree || this.isTorreFenBannerVisible != purchasesState.isTorreFenBannerVisible) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each flag contributes 1231 when true and 1237 when false, folded with multiplier 31, the
        // same values Boolean.hashCode uses. Overflow wraps silently, which is harmless for a
        // hash. Example: two states differing only in isTorreFenBannerVisible differ in hash by
        // exactly 6.
        return ((((((((((((this.hasMonthlySubscription ? 1231 : 1237) * 31) + (this.hasYearlySubscription ? 1231 : 1237)) * 31) + (this.hasLifetime ? 1231 : 1237)) * 31) + (this.hasFullVersion ? 1231 : 1237)) * 31) + (this.hasTorreFen ? 1231 : 1237)) * 31) + (this.hasTorreFenForFree ? 1231 : 1237)) * 31) + (this.isTorreFenBannerVisible ? 1231 : 1237);
    }

    public final String toString() {
        // Lists fields in declaration order, matching the constructor parameters.
        return "PurchasesState(hasMonthlySubscription=" + this.hasMonthlySubscription + ", hasYearlySubscription=" + this.hasYearlySubscription + ", hasLifetime=" + this.hasLifetime + ", hasFullVersion=" + this.hasFullVersion + ", hasTorreFen=" + this.hasTorreFen + ", hasTorreFenForFree=" + this.hasTorreFenForFree + ", isTorreFenBannerVisible=" + this.isTorreFenBannerVisible + ")";
    }
}
