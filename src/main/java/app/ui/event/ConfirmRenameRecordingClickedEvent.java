/*
 * g_2 event pairing a Recording with a new name; equals, hashCode and toString use both fields,
 * and component1 and component2 return them as recording, then newName.
 */
package app.ui.event;

import app.sleep.entity.Recording;

import d3.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmRenameRecordingClickedEvent extends g_2 {
    public final String newName;
    public final Recording recording;

    public ConfirmRenameRecordingClickedEvent(Recording recording, String newName) {
        // Fails fast with a Kotlin null-parameter exception when newName is null; recording gets
        // no such check.
        Intrinsics.checkNotNullParameter(newName, "newName");
        this.newName = newName;
        this.recording = recording;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmRenameRecordingClickedEvent)) {
            return false;
        }
        ConfirmRenameRecordingClickedEvent that = (ConfirmRenameRecordingClickedEvent) other;
        return Intrinsics.areEqual(this.newName, that.newName) && Intrinsics.areEqual(this.recording, that.recording);
    }

    @Override
    public final int hashCode() {
        // Combines as newName.hashCode() * 31 + recording.hashCode(); for example, hashes 2 and 5
        // give 67. Both fields must be non-null here.
        int result = this.newName.hashCode() * 31;
        return this.recording.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "OnConfirmRenameRecordingClicked(newName=" + this.newName + ", recording=" + this.recording + ")";
    }

    /** Kotlin destructuring: the recording. */
    public final app.sleep.entity.Recording component1() {
        return this.recording;
    }

    /**
     * The second destructured value is newName, following the constructor's order rather than the
     * field order.
     */
    public final String component2() {
        return this.newName;
    }
}
