/*
 * Event that carries the title entered for a new factor. Two events are equal when their titles
 * are equal, and the hash is the title's hash.
 */
package app.settings.factors;

import events.FactorsEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OnConfirmAddFactorClicked extends FactorsEvent {
    public final String factorTitle;

    public OnConfirmAddFactorClicked(String factorTitle) {
        super();
        // A null title is rejected here, so hashCode and equals can use it without checks.
        Intrinsics.checkNotNullParameter(factorTitle, "factorTitle");
        this.factorTitle = factorTitle;
    }

    @Override
    public final String toString() {
        return "OnConfirmAddFactorClicked(factorTitle=" + this.factorTitle + ")";
    }

    @Override
    public final int hashCode() {
        return this.factorTitle.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnConfirmAddFactorClicked)) {
            return false;
        } else {
            OnConfirmAddFactorClicked that = (OnConfirmAddFactorClicked)other;
            return Intrinsics.areEqual(this.factorTitle, that.factorTitle);
        }
    }
}
