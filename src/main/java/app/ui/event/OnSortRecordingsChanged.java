/*
 * Event that carries a newly chosen recording sort order. Equality compares the order with ==, and
 * hashing and the text form are built from it.
 */
package app.ui.event;

import app.settings.flow.RecordingSort;

public final class OnSortRecordingsChanged extends d3.g_2 {

    public final RecordingSort sortOrder;

    public OnSortRecordingsChanged(RecordingSort sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnSortRecordingsChanged)) {
            return false;
        }
        OnSortRecordingsChanged other = (OnSortRecordingsChanged) o;
        return sortOrder == other.sortOrder;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when sortOrder is null, while equals treats two events with
        // null orders as equal.
        return sortOrder.hashCode();
    }

    @Override
    public final String toString() {
        return "OnSortRecordingsChanged(sortOrder=" + sortOrder + ")";
    }
}
