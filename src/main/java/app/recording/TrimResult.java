/*
 * Value pairing an audio file path with a duration stored as a long. equals compares the paths
 * first and then the durations through Duration.e. hashCode mixes both values into one int.
 */
package app.recording;

import I5.Duration;

import z5.Intrinsics;

public final class TrimResult {
    public final String audioFilePath;
    public final long duration;

    public TrimResult(String audioFilePath, long duration) {
        Intrinsics.e(audioFilePath, "audioFilePath");
        this.audioFilePath = audioFilePath;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrimResult)) {
            return false;
        }
        TrimResult trimResult = (TrimResult) obj;
        if (!Intrinsics.areEqual(this.audioFilePath, trimResult.audioFilePath)) {
            return false;
        }
        if (!Duration.e(this.duration, trimResult.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.audioFilePath.hashCode() * 31;
        int i = Duration.v;
        long j = this.duration;
        // Folds the long into an int by XOR of its high and low halves, as Long.hashCode does,
        // then adds 31 times the path hash; for example, duration 0x100000002 folds to 1 ^ 2 = 3.
        return (int) (j ^ (j >>> 32)) + hashCode;
    }

    @Override
    public final String toString() {
        String durationString = Duration.o(this.duration);
        StringBuilder sb = new StringBuilder("TrimResult(audioFilePath=");
        sb.append(this.audioFilePath);
        sb.append(", duration=");
        sb.append(durationString);
        sb.append(")");
        return sb.toString();
    }
}
