/*
 * Event value holding one recording, equal to another exactly when their recordings are equal, and
 * reusing the recording's hash as its own; RecordingLongClickListener sends it for GarveTia rows.
 */
package app.garveTia.ui;

import app.sleep.entity.Recording;
import app.common.AtomicHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingLongClicked extends AtomicHelper {
    public final Recording recording;

    public RecordingLongClicked(Recording recording) {
        this.recording = recording;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RecordingLongClicked) && Intrinsics.areEqual(this.recording, ((RecordingLongClicked) other).recording);
    }

    @Override
    public final int hashCode() {
        return this.recording.hashCode();
    }

    @Override
    public final String toString() {
        // The label starts with OnRecordingLongClicked, not this class's name.
        return "OnRecordingLongClicked(recording=" + this.recording + ")";
    }
}
