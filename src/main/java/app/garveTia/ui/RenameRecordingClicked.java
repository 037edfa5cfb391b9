/*
 * Event value carrying the recording whose rename was requested, compared and hashed by that
 * recording alone; MenuItemClickListener sends it from the GarveTia rename item.
 */
package app.garveTia.ui;

import app.sleep.entity.Recording;
import app.common.AtomicHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RenameRecordingClicked extends AtomicHelper {
    public final Recording recording;

    public RenameRecordingClicked(Recording recording) {
        this.recording = recording;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RenameRecordingClicked) && Intrinsics.areEqual(this.recording, ((RenameRecordingClicked) other).recording);
    }

    @Override
    public final int hashCode() {
        return this.recording.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is OnRenameRecordingClicked, not the class name.
        return "OnRenameRecordingClicked(recording=" + this.recording + ")";
    }
}
