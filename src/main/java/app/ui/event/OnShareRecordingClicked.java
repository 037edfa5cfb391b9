/*
 * Event asking to share a single recording. The recording it holds drives equality, hashing, the
 * text form and Kotlin destructuring.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class OnShareRecordingClicked extends d3.g_2 {

    public final app.sleep.entity.Recording recording;

    public OnShareRecordingClicked(app.sleep.entity.Recording recording) {
        this.recording = recording;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnShareRecordingClicked)) {
            return false;
        }
        OnShareRecordingClicked other = (OnShareRecordingClicked) o;
        // areEqual accepts null on either side. hashCode below calls recording.hashCode(),
        // however, so a null recording only fails when the event is hashed.
        if (!Intrinsics.areEqual(recording, other.recording)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return recording.hashCode();
    }

    @Override
    public final String toString() {
        return "OnShareRecordingClicked(recording=" + recording + ")";
    }

    /** Kotlin destructuring: the recording. */
    public final app.sleep.entity.Recording component1() {
        return this.recording;
    }
}
