/*
 * g_2 event carrying one boolean; two events are equal exactly when their values match, and
 * toString shows the value.
 */
package app.ui.event;

import d3.g_2;

public final class AutoplayChangedEvent extends g_2 {
    public final boolean value;

    public AutoplayChangedEvent(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoplayChangedEvent)) {
            return false;
        }
        AutoplayChangedEvent that = (AutoplayChangedEvent) other;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // Same values Boolean.hashCode uses: 1231 for true, 1237 for false, so equal events hash
        // alike.
        return this.value ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "OnAutoplayChanged(value=" + this.value + ")";
    }
}
