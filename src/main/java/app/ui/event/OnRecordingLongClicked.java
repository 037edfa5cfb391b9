/*
 * Immutable event holding the long-pressed recording, with equality and hash taken from that
 * recording alone.
 */
package app.ui.event;

import app.sleep.entity.Recording;
import base.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

/** Long-press on a recording. */
public final class OnRecordingLongClicked extends ServiceLocator {
    public final Recording recording;

    public OnRecordingLongClicked(Recording recording) {
        this.recording = recording;
    }

    // ── equals / hashCode / toString (data-class semantics) ───────────────
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnRecordingLongClicked)) return false;
        OnRecordingLongClicked other = (OnRecordingLongClicked) o;
        // areEqual is null-aware and otherwise defers to Recording.equals.
        return Intrinsics.areEqual(recording, other.recording);
    }

    @Override public int hashCode() {
        return recording.hashCode();
    }

    @Override public String toString() {
        // The text shows the recording through its own toString.
        return "OnRecordingLongClicked(recording=" + recording + ")";
    }
}
