/*
 * Immutable event carrying a recording and the new name to give it, with equals, hashCode and
 * toString all built from both fields.
 */
package app.garveTia.ui;

import app.sleep.entity.Recording;
import app.common.AtomicHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmRenameRecording extends AtomicHelper {
    public final Recording recording;
    public final String newName;

    public ConfirmRenameRecording(Recording recording, String newName) {
        super();
        // Only newName is null-checked here; recording is stored as given, and an empty name
        // passes the check.
        Intrinsics.checkNotNullParameter(newName, "newName");
        this.recording = recording;
        this.newName = newName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmRenameRecording)) {
            return false;
        }
        ConfirmRenameRecording confirmRenameRecording = (ConfirmRenameRecording) other;
        return Intrinsics.areEqual(this.recording, confirmRenameRecording.recording) && Intrinsics.areEqual(this.newName, confirmRenameRecording.newName);
    }

    @Override
    public final int hashCode() {
        // Hash is recording hash times 31 plus name hash; e.g. recording hash 2 and name hash 5
        // give 67, so equal events always hash equally.
        return this.newName.hashCode() + (this.recording.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Recording recording = this.recording;
        String str = this.newName;
        StringBuilder sb = new StringBuilder();
        // The printed label reads OnConfirmRenameRecordingClicked rather than the class name, so
        // logs show that text.
        sb.append("OnConfirmRenameRecordingClicked(recording=");
        sb.append(recording);
        sb.append(", newName=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
