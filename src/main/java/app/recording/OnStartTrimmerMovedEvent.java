/*
 * Event carrying the start trimmer's new horizontal position as a ratio; its equality and hash
 * both follow the float value.
 */
package app.recording;

import com.google.android.gms.internal.measurement.j1_2;

public final class OnStartTrimmerMovedEvent extends j1_2 {
    public final float xRatio;

    public OnStartTrimmerMovedEvent(float xRatio) {
        this.xRatio = xRatio;
    }

    public int hashCode() {
        return Float.floatToIntBits(this.xRatio);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnStartTrimmerMovedEvent)) {
            return false;
        } else {
            OnStartTrimmerMovedEvent event = (OnStartTrimmerMovedEvent) other;
            // Float.compare treats NaN as equal to NaN and keeps 0.0f apart from -0.0f, the same
            // as floatToIntBits in hashCode, so equal events always share a hash.
            return Float.compare(this.xRatio, event.xRatio) == 0;
        }
    }

    public String toString() {
        return "OnStartTrimmerMoved(xRatio=" + this.xRatio + ')';
    }
}
