/*
 * Pairs a recording with its optional report and gives the pair value equality: two pairs with
 * equal recordings and equal, or both null, reports compare equal and hash alike.
 */
package app.sleep.relation;

import app.sleep.entity.Recording;
import app.sleep.entity.Report;

import java.util.Objects;

/**
 * A recording together with the report it belongs to; report is null for a recording without one.
 */
public final class RecordingWithReport {
    public final Recording recording;
    public final Report report;

    public RecordingWithReport(Recording recording, Report report) {
        this.recording = recording;
        this.report = report;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordingWithReport)) {
            return false;
        }
        RecordingWithReport item = (RecordingWithReport) other;
        // Objects.equals lets a null report match only another null report; recording is
        // dereferenced directly, so it must not be null.
        return recording.equals(item.recording) && Objects.equals(report, item.report);
    }

    public int hashCode() {
        // Objects.hashCode gives 0 for a null report, so a pair without a report hashes to
        // recording.hashCode() * 31.
        return recording.hashCode() * 31 + Objects.hashCode(report);
    }
}
