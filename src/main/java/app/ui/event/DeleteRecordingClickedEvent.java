/*
 * g_2 event carrying the Recording a delete was requested for; equals, hashCode and toString
 * depend only on that recording, and component1 exposes it for destructuring.
 */
package app.ui.event;

import app.sleep.entity.Recording;

import d3.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteRecordingClickedEvent extends g_2 {
    public final Recording recording;

    public DeleteRecordingClickedEvent(Recording recording) {
        this.recording = recording;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteRecordingClickedEvent)) {
            return false;
        }
        DeleteRecordingClickedEvent that = (DeleteRecordingClickedEvent) other;
        // Null-safe comparison: two events holding null compare equal, otherwise Recording.equals
        // decides.
        return Intrinsics.areEqual(this.recording, that.recording);
    }

    @Override
    public final int hashCode() {
        // Dereferences recording, so unlike equals this needs a non-null value.
        return this.recording.hashCode();
    }

    @Override
    public final String toString() {
        return "OnDeleteRecordingClicked(recording=" + this.recording + ")";
    }

    /** Kotlin destructuring: the recording. */
    public final app.sleep.entity.Recording component1() {
        return this.recording;
    }
}
