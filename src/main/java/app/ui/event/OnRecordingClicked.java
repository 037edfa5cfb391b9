package app.ui.event;

import app.sleep.entity.Recording;
import base.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

/**
 * User tapped a recording.
 *
 * @property recording  domain model of the tapped recording
 * @property position   position of the tapped recording
 * @property normalizedX  normalized horizontal tap position
 */
public final class OnRecordingClicked extends ServiceLocator {
    public final Recording recording;
    public final int position;
    public final float normalizedX;

    public OnRecordingClicked(Recording recording, int position, float normalizedX) {
        this.recording = recording;
        this.position = position;
        this.normalizedX = normalizedX;
    }

    // ── equals / hashCode / toString (data-class semantics) ───────────────
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnRecordingClicked)) return false;
        OnRecordingClicked other = (OnRecordingClicked) o;
        // All three fields must match, and Float.compare treats NaN as equal to NaN and 0.0f as
        // unequal to -0.0f.
        return Intrinsics.areEqual(recording, other.recording)
                && position == other.position
                && Float.compare(normalizedX, other.normalizedX) == 0;
    }

    @Override public int hashCode() {
        // The fields are combined in equals order with multiplier 31; a recording hash h, position
        // 2 and normalizedX 0.0f give 961*h + 62.
        int result = recording.hashCode();
        result = 31 * result + position;
        result = 31 * result + Float.floatToIntBits(normalizedX);
        return result;
    }

    @Override public String toString() {
        return "OnRecordingClicked(recording=" + recording
                + ", position=" + position
                + ", normalizedX=" + normalizedX + ")";
    }
}
