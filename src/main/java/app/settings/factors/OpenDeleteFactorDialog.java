/*
 * Dialog event that carries one Factor and compares and hashes by it, in the same way as the
 * delete events in this package.
 */
package app.settings.factors;

import app.sleep.entity.Factor;
import app.ui.event.DialogEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDeleteFactorDialog extends DialogEvent {
    public final Factor factor;

    public OpenDeleteFactorDialog(Factor factor) {
        // The factor is stored without a null check; a null factor still passes equals through
        // areEqual but makes hashCode throw NullPointerException.
        this.factor = factor;
    }

    @Override
    public final String toString() {
        return "OpenDeleteFactorDialog(factor=" + this.factor + ")";
    }

    @Override
    public final int hashCode() {
        return this.factor.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenDeleteFactorDialog)) {
            return false;
        } else {
            OpenDeleteFactorDialog that = (OpenDeleteFactorDialog)other;
            return Intrinsics.areEqual(this.factor, that.factor);
        }
    }
}
