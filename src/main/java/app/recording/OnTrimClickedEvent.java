/*
 * Singleton trim-button event for RecordingsViewModel.handleAction, equal to any instance of its
 * own type.
 */
package app.recording;

import com.google.android.gms.internal.measurement.j1_2;

public final class OnTrimClickedEvent extends j1_2 {
    public static final OnTrimClickedEvent INSTANCE = new OnTrimClickedEvent();

    public String toString() {
        return "OnTrimClicked";
    }

    public int hashCode() {
        // Constant hash, consistent with the type-only equals.
        return -13067846;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OnTrimClickedEvent;
        }
    }
}
