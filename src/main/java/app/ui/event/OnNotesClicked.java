/*
 * Stateless event with a shared INSTANCE; equals accepts any instance and hashCode is a constant,
 * so all instances compare and hash alike.
 */
package app.ui.event;

import base.ServiceLocator;

/** User tapped the "Notes" button. */
public final class OnNotesClicked extends ServiceLocator {

    public static final OnNotesClicked INSTANCE = new OnNotesClicked();

    @Override public boolean equals(Object o) {
        return this == o || o instanceof OnNotesClicked;
    }

    @Override public int hashCode() {
        return 363224683;
    }

    @Override public String toString() {
        return "OnNotesClicked";
    }
}
