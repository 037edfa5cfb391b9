/*
 * Event that carries the Factor whose delete button was clicked; FactorsViewModel.onEvent answers
 * it by launching SendRequestJob. Equality and hash follow the factor.
 */
package app.settings.factors;

import app.sleep.entity.Factor;

import kotlin.jvm.internal.Intrinsics;

import events.FactorsEvent;

public final class OnDeleteFactorClicked extends FactorsEvent {
    public final Factor factor;

    public OnDeleteFactorClicked(Factor factor) {
        // The factor is stored without a null check, and a null factor makes hashCode throw.
        this.factor = factor;
    }

    @Override
    public final String toString() {
        return "OnDeleteFactorClicked(factor=" + this.factor + ")";
    }

    @Override
    public final int hashCode() {
        return this.factor.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnDeleteFactorClicked)) {
            return false;
        } else {
            OnDeleteFactorClicked that = (OnDeleteFactorClicked)other;
            return Intrinsics.areEqual(this.factor, that.factor);
        }
    }
}
