/*
 * Event value for a tap on a recording at a list position, with normalizedX a horizontal fraction
 * that WaveformClickListener computes from scroll position and waveform width; equals, hashCode
 * and toString use all three fields.
 */
package app.garveTia.ui;

import app.sleep.entity.Recording;
import app.common.AtomicHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingClicked extends AtomicHelper {
    public final Recording recording;
    public final int position;
    public final float normalizedX;

    public RecordingClicked(Recording recording, int position, float normalizedX) {
        this.recording = recording;
        this.position = position;
        this.normalizedX = normalizedX;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordingClicked)) {
            return false;
        }
        RecordingClicked recordingClicked = (RecordingClicked) other;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // consistent with floatToIntBits in hashCode.
        return Intrinsics.areEqual(this.recording, recordingClicked.recording) && this.position == recordingClicked.position && Float.compare(this.normalizedX, recordingClicked.normalizedX) == 0;
    }

    @Override
    public final int hashCode() {
        // Hash is (recording hash times 31 plus position) times 31 plus the float's bits; e.g.
        // recording hash 1, position 2 and normalizedX 0.0f give 33 times 31 plus 0, which is
        // 1023.
        return Float.floatToIntBits(this.normalizedX) + (((this.recording.hashCode() * 31) + this.position) * 31);
    }

    @Override
    public final String toString() {
        Recording recording = this.recording;
        int i = this.position;
        float f = this.normalizedX;
        StringBuilder sb = new StringBuilder();
        // The printed label is OnRecordingClicked, not the class name.
        sb.append("OnRecordingClicked(recording=");
        sb.append(recording);
        sb.append(", position=");
        sb.append(i);
        sb.append(", normalizedX=");
        sb.append(f);
        sb.append(")");
        return sb.toString();
    }
}
