/*
 * Event value carrying the recording to share, compared and hashed by that recording alone;
 * MenuItemClickListener sends it from the GarveTia share item.
 */
package app.garveTia.ui;

import app.sleep.entity.Recording;
import app.common.AtomicHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ShareRecordingClicked extends AtomicHelper {
    public final Recording recording;

    public ShareRecordingClicked(Recording recording) {
        this.recording = recording;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ShareRecordingClicked) && Intrinsics.areEqual(this.recording, ((ShareRecordingClicked) other).recording);
    }

    @Override
    public final int hashCode() {
        return this.recording.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is OnShareRecordingClicked, not the class name.
        return "OnShareRecordingClicked(recording=" + this.recording + ")";
    }
}
