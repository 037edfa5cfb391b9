/*
 * Immutable snapshot for the factors screen holding the factor list and whether loading is in
 * progress, with value equality over both fields.
 */
package app.settings.factors;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FactorsUiState {
    public final boolean isLoading;
    public final List factors;

    public FactorsUiState(List factors, boolean isLoading) {
        super();
        // A null list is rejected here, so hashCode can call factors.hashCode without a check.
        Intrinsics.checkNotNullParameter(factors, "factors");
        this.isLoading = isLoading;
        this.factors = factors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FactorsUiState)) {
            return false;
        } else {
            FactorsUiState that = (FactorsUiState)other;
            if (this.isLoading != that.isLoading) {
                return false;
            }
            return Intrinsics.areEqual(this.factors, that.factors);
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example,
        // true with an empty list gives 1231*31 + 1 = 38162.
        int result = (this.isLoading ? 1231 : 1237) * 31;
        return this.factors.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FactorsUiState(isLoading=" + this.isLoading + ", factors=" + this.factors + ")";
    }
}
