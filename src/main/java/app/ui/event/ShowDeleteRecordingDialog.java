/*
 * Dialog event asking for the delete dialog for one recording; it extends DialogEvent and
 * compares, hashes and prints by that recording.
 */
package app.ui.event;

import app.sleep.entity.Recording;
import kotlin.jvm.internal.Intrinsics;

/** Show the delete-recording dialog for [recording]. */
public final class ShowDeleteRecordingDialog extends DialogEvent {
    public final Recording recording;

    public ShowDeleteRecordingDialog(Recording recording) {
        this.recording = recording;
    }

    // ── equals / hashCode / toString (data-class semantics) ───────────────
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowDeleteRecordingDialog)) return false;
        ShowDeleteRecordingDialog other = (ShowDeleteRecordingDialog) o;
        // Null-aware, otherwise defers to Recording.equals. A ShowRenameRecordingDialog with the
        // same recording is never equal, because of the type check above.
        return Intrinsics.areEqual(recording, other.recording);
    }

    @Override public int hashCode() {
        return recording.hashCode();
    }

    @Override public String toString() {
        return "ShowDeleteRecordingDialog(recording=" + recording + ")";
    }
}
