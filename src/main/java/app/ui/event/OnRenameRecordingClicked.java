/*
 * Immutable event carrying the recording to rename. Equality, hash and text all come from that
 * recording, and component1 supports Kotlin destructuring.
 */
package app.ui.event;

import app.sleep.entity.Recording;
import base.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

/** User clicked rename for [recording]. */
public final class OnRenameRecordingClicked extends ServiceLocator {
    public final Recording recording;

    public OnRenameRecordingClicked(Recording recording) {
        this.recording = recording;
    }

    // ── equals / hashCode / toString (data-class semantics) ───────────────
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnRenameRecordingClicked)) return false;
        OnRenameRecordingClicked other = (OnRenameRecordingClicked) o;
        // Null-aware comparison that otherwise defers to Recording.equals.
        return Intrinsics.areEqual(recording, other.recording);
    }

    @Override public int hashCode() {
        return recording.hashCode();
    }

    @Override public String toString() {
        return "OnRenameRecordingClicked(recording=" + recording + ")";
    }

    /** Kotlin destructuring: the recording. */
    public final app.sleep.entity.Recording component1() {
        // Returns the field's reference directly, so destructuring yields the recording itself.
        return this.recording;
    }
}
