/*
 * Event singleton telling the reports view model to leave delete mode and clear its selection. Any
 * two instances compare equal and share one fixed hash code.
 */
package app.history.ui;

import history.HistoryEvent;

public final class ActionModeCanceled extends HistoryEvent {
    public static final ActionModeCanceled INSTANCE = new ActionModeCanceled();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof ActionModeCanceled) ? false : true;
        }
    }

    public final int hashCode() {
        return -1384947779;
    }

    public final String toString() {
        return "OnActionModeCanceled";
    }
}
