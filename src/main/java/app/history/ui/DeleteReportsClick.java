/*
 * Singleton event with no data; the reports view model answers it by launching a coroutine. All
 * instances are equal and return one fixed hash code.
 */
package app.history.ui;

import history.HistoryEvent;

public final class DeleteReportsClick extends HistoryEvent {
    public static final DeleteReportsClick INSTANCE = new DeleteReportsClick();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof DeleteReportsClick) ? false : true;
        }
    }

    public final int hashCode() {
        return -558922690;
    }

    public final String toString() {
        return "OnDeleteReportsClicked";
    }
}
