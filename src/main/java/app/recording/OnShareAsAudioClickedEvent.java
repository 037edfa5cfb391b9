/*
 * Singleton share-as-audio event for RecordingsViewModel.handleAction, equal to any instance of
 * its own type.
 */
package app.recording;

import com.google.android.gms.internal.measurement.j1_2;

public final class OnShareAsAudioClickedEvent extends j1_2 {
    public static final OnShareAsAudioClickedEvent INSTANCE = new OnShareAsAudioClickedEvent();

    public String toString() {
        return "OnShareAsAudioClicked";
    }

    public int hashCode() {
        // Constant hash, since equality depends on the type alone and there are no fields.
        return -67090025;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OnShareAsAudioClickedEvent;
        }
    }
}
