/*
 * Immutable event holding the touch coordinates on the graph, compared by value.
 */
package app.ui.event;

import base.ServiceLocator;

/**
 * Event emitted when the user touches the graph area at ([touchX], [touchY]).
 */
public final class OnGraphAreaTouched extends ServiceLocator {
    public final float touchX;
    public final float touchY;

    public OnGraphAreaTouched(float touchX, float touchY) {
        this.touchX = touchX;
        this.touchY = touchY;
    }

    // ── equals / hashCode / toString (data-class semantics) ───────────────
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnGraphAreaTouched)) return false;
        OnGraphAreaTouched other = (OnGraphAreaTouched) o;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches the
        // bit-based hash below.
        return Float.compare(touchX, other.touchX) == 0
                && Float.compare(touchY, other.touchY) == 0;
    }

    @Override public int hashCode() {
        int result = Float.floatToIntBits(touchX);
        // Example: x = 0f and y = 0f both give bits 0, so the hash is 31*0 + 0 = 0.
        result = 31 * result + Float.floatToIntBits(touchY);
        return result;
    }

    @Override public String toString() {
        return "OnGraphAreaTouched(x=" + touchX + ", y=" + touchY + ")";
    }
}
