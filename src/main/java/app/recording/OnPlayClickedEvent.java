/*
 * Singleton play-button event for RecordingsViewModel.handleAction, where any two instances are
 * equal by type alone.
 */
package app.recording;

import com.google.android.gms.internal.measurement.j1_2;

public final class OnPlayClickedEvent extends j1_2 {
    public static final OnPlayClickedEvent INSTANCE = new OnPlayClickedEvent();

    public String toString() {
        return "OnPlayClicked";
    }

    /**
     * A fixed hash stays consistent with equals, since the class has no fields to compare.
     */
    public int hashCode() {
        return 777505384;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OnPlayClickedEvent;
        }
    }
}
