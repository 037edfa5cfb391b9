/*
 * Singleton undo-button event for RecordingsViewModel.handleAction, equal to any instance of its
 * own type.
 */
package app.recording;

import com.google.android.gms.internal.measurement.j1_2;

public final class OnUndoClickedEvent extends j1_2 {
    public static final OnUndoClickedEvent INSTANCE = new OnUndoClickedEvent();

    public String toString() {
        return "OnUndoClicked";
    }

    public int hashCode() {
        // Constant hash, consistent with the type-only equals.
        return -1385974088;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OnUndoClickedEvent;
        }
    }
}
