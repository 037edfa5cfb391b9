/*
 * Event for one drag step in the list, carrying the source and target positions; the view model
 * swaps those two entries in its factors list.
 */
package app.settings.factors;

import events.FactorsEvent;

public final class OnFactorMoved extends FactorsEvent {
    public final int fromPosition;
    public final int toPosition;

    public OnFactorMoved(int fromPosition, int toPosition) {
        super();
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public final String toString() {
        return "OnFactorMoved(fromPosition=" + this.fromPosition + ", toPosition=" + this.toPosition + ")";
    }

    @Override
    public final int hashCode() {
        // Mixes both positions so that reversed pairs differ: (1,2) gives 1*31+2 = 33, while (2,1)
        // gives 2*31+1 = 63.
        return Integer.hashCode(this.fromPosition) * 31 + Integer.hashCode(this.toPosition);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnFactorMoved)) {
            return false;
        } else {
            OnFactorMoved that = (OnFactorMoved)other;
            if (this.fromPosition != that.fromPosition) {
                return false;
            } else {
                return this.toPosition == that.toPosition;
            }
        }
    }
}
