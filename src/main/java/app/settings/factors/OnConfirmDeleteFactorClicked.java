/*
 * Event that carries the Factor confirmed for deletion, compared and hashed by that factor.
 */
package app.settings.factors;

import app.sleep.entity.Factor;

import kotlin.jvm.internal.Intrinsics;

import events.FactorsEvent;

public final class OnConfirmDeleteFactorClicked extends FactorsEvent {
    public final Factor factor;

    public OnConfirmDeleteFactorClicked(Factor factor) {
        // No null check is made, so hashCode on an event built with null throws
        // NullPointerException, while equals still works through areEqual.
        this.factor = factor;
    }

    @Override
    public final String toString() {
        return "OnConfirmDeleteFactorClicked(factor=" + this.factor + ")";
    }

    @Override
    public final int hashCode() {
        return this.factor.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnConfirmDeleteFactorClicked)) {
            return false;
        } else {
            OnConfirmDeleteFactorClicked that = (OnConfirmDeleteFactorClicked)other;
            return Intrinsics.areEqual(this.factor, that.factor);
        }
    }
}
