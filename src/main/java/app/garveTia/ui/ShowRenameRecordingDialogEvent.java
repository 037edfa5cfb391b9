/*
 * A navigation event asking for the rename dialog of one recording; equality, hash and text all
 * come from that recording.
 */
package app.garveTia.ui;

import app.sleep.entity.Recording;

public final class ShowRenameRecordingDialogEvent extends NavigationEvent {
    public final Recording recording;

    public ShowRenameRecordingDialogEvent(Recording recording) {
        this.recording = recording;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ShowRenameRecordingDialogEvent) && kotlin.jvm.internal.Intrinsics.areEqual(this.recording, ((ShowRenameRecordingDialogEvent) obj).recording));
    }

    @Override
    public final int hashCode() {
        // recording must be non-null, or this throws; two events for equal recordings hash alike.
        return this.recording.hashCode();
    }

    @Override
    public final String toString() {
        // The text label drops the Event suffix of the class name.
        StringBuilder stringBuilder = new StringBuilder("ShowRenameRecordingDialog(recording=");
        stringBuilder.append(this.recording);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
