/*
 * Dialog event asking for the rename dialog for one recording; it extends DialogEvent and
 * compares, hashes and prints by that recording.
 */
package app.ui.event;

import app.sleep.entity.Recording;
import kotlin.jvm.internal.Intrinsics;

/** Show the rename-recording dialog for [recording]. */
public final class ShowRenameRecordingDialog extends DialogEvent {
    public final Recording recording;

    public ShowRenameRecordingDialog(Recording recording) {
        this.recording = recording;
    }

    // ── equals / hashCode / toString (data-class semantics) ───────────────
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowRenameRecordingDialog)) return false;
        ShowRenameRecordingDialog other = (ShowRenameRecordingDialog) o;
        // Null-aware comparison of the recording. Instances of other event types, including the
        // delete dialog event, never match because of the type check above.
        return Intrinsics.areEqual(recording, other.recording);
    }

    @Override public int hashCode() {
        return recording.hashCode();
    }

    @Override public String toString() {
        return "ShowRenameRecordingDialog(recording=" + recording + ")";
    }
}
