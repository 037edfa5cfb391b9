/*
 * g_2 event carrying one Recording; equality, hash and text all derive from that recording alone,
 * and component1 returns it for destructuring.
 */
package app.ui.event;

import app.sleep.entity.Recording;

import d3.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDeleteRecordingClickedEvent extends g_2 {
    public final Recording recording;

    public ConfirmDeleteRecordingClickedEvent(Recording recording) {
        this.recording = recording;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmDeleteRecordingClickedEvent)) {
            return false;
        }
        ConfirmDeleteRecordingClickedEvent that = (ConfirmDeleteRecordingClickedEvent) other;
        // Intrinsics.areEqual is null-safe: two events with null recordings compare equal,
        // otherwise Recording.equals decides.
        return Intrinsics.areEqual(this.recording, that.recording);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences recording, so hashing needs a non-null one.
        return this.recording.hashCode();
    }

    @Override
    public final String toString() {
        return "OnConfirmDeleteRecordingClicked(recording=" + this.recording + ")";
    }

    /** Kotlin destructuring: the recording. */
    public final app.sleep.entity.Recording component1() {
        return this.recording;
    }
}
