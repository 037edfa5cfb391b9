/*
 * Event carrying the Recording that was tapped; two events are equal when their recordings match
 * under z5.h.a, and the hash is taken from the recording.
 */
package app.recording;

import com.google.android.gms.internal.measurement.j1_2;

import app.sleep.entity.Recording;

public final class OnRecordingClickedEvent extends j1_2 {
    public final Recording recording;

    public OnRecordingClickedEvent(Recording recording) {
        this.recording = recording;
    }

    public int hashCode() {
        // Delegates to the recording, so a null recording makes hashCode throw, while toString
        // just prints null.
        return this.recording.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnRecordingClickedEvent)) {
            return false;
        } else {
            OnRecordingClickedEvent event = (OnRecordingClickedEvent) other;
            return z5.h.a(this.recording, event.recording);
        }
    }

    public String toString() {
        return "OnRecordingClicked(recording=" + this.recording + ')';
    }
}
