/*
 * Singleton event with no data; the view model replaces the selection with every loaded report.
 * All instances are equal and share one fixed hash code.
 */
package app.history.ui;

import history.HistoryEvent;

public final class SelectAllClick extends HistoryEvent {
    public static final SelectAllClick INSTANCE = new SelectAllClick();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof SelectAllClick) ? false : true;
        }
    }

    public final int hashCode() {
        return 812217133;
    }

    public final String toString() {
        return "OnSelectAllClicked";
    }
}
