/*
 * An immutable pair of a date and a recording index, compared by value. The no-argument
 * constructor gives date null and index -1, and AutoAdvanceCollector returns early on a null date,
 * so this state never advances.
 */
package app.garveTia.ui;

import java.time.LocalDate;

public final class PlayingState {
    public final LocalDate date;
    public final int recordingIdx;

    public PlayingState() {
        this((LocalDate) null, -1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayingState)) {
            return false;
        }
        PlayingState playingState = (PlayingState) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.date, playingState.date) && this.recordingIdx == playingState.recordingIdx;
    }

    @Override
    public final int hashCode() {
        LocalDate localDate = this.date;
        // A null date hashes as 0, so the default state hashes to 0 * 31 + (-1) = -1.
        return ((localDate == null ? 0 : localDate.hashCode()) * 31) + this.recordingIdx;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PlayingState(date=");
        stringBuilder.append(this.date);
        stringBuilder.append(", recordingIdx=");
        stringBuilder.append(this.recordingIdx);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public PlayingState(LocalDate date2, int recordingIdx2) {
        this.date = date2;
        this.recordingIdx = recordingIdx2;
    }
}
