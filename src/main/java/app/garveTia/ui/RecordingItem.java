/*
 * A list row for one recording and its optional report, compared by value on both fields;
 * SelectedCountCollector reads its recording to test selection.
 */
package app.garveTia.ui;

import app.sleep.entity.Recording;
import app.sleep.entity.Report;

public final class RecordingItem extends ListItem {
    public final Recording recording;
    public final Report report;

    public RecordingItem(Recording recording2, Report report2) {
        this.recording = recording2;
        this.report = report2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingItem)) {
            return false;
        }
        RecordingItem recordingItem = (RecordingItem) obj;
        // Both fields must match; areEqual accepts null, so two items with no report compare equal
        // when their recordings do.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.recording, recordingItem.recording)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.report, recordingItem.report);
    }

    @Override
    public final int hashCode() {
        // recording must be non-null here; a missing report adds 0, so an item without a report
        // hashes to recording.hashCode() * 31.
        int hashCode = this.recording.hashCode() * 31;
        Report report2 = this.report;
        return hashCode + (report2 == null ? 0 : report2.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("RecordingItem(recording=");
        stringBuilder.append(this.recording);
        stringBuilder.append(", report=");
        stringBuilder.append(this.report);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
