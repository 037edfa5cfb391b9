/*
 * Singleton stop-button event for RecordingsViewModel.handleAction, equal to any instance of its
 * own type.
 */
package app.recording;

import com.google.android.gms.internal.measurement.j1_2;

public final class OnStopClickedEvent extends j1_2 {
    public static final OnStopClickedEvent INSTANCE = new OnStopClickedEvent();

    public String toString() {
        return "OnStopClicked";
    }

    public int hashCode() {
        // Constant hash, consistent with the type-only equals.
        return 69528026;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OnStopClickedEvent;
        }
    }
}
