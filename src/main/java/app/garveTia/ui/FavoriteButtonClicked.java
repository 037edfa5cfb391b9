/*
 * Event value pairing a recording with an optional report, compared, hashed and printed by both
 * fields.
 */
package app.garveTia.ui;

import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import app.common.AtomicHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteButtonClicked extends AtomicHelper {
    public final Recording recording;
    public final Report report;

    public FavoriteButtonClicked(Recording recording, Report report) {
        this.recording = recording;
        this.report = report;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteButtonClicked)) {
            return false;
        }
        FavoriteButtonClicked favoriteButtonClicked = (FavoriteButtonClicked) other;
        // Intrinsics.areEqual treats two null reports as equal, so events with no report on either
        // side still match when their recordings match.
        return Intrinsics.areEqual(this.recording, favoriteButtonClicked.recording) && Intrinsics.areEqual(this.report, favoriteButtonClicked.report);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.recording.hashCode() * 31;
        Report report = this.report;
        // A null report adds 0, so the hash is recording hash times 31 plus report hash; e.g.
        // recording hash 3 with no report gives 93.
        return iHashCode + (report == null ? 0 : report.hashCode());
    }

    @Override
    public final String toString() {
        Recording recording = this.recording;
        Report report = this.report;
        StringBuilder sb = new StringBuilder();
        sb.append("OnFavoriteButtonClicked(recording=");
        sb.append(recording);
        sb.append(", report=");
        sb.append(report);
        sb.append(")");
        return sb.toString();
    }
}
