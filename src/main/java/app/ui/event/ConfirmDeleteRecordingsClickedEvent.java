/*
 * Data-free g_2 event reused through INSTANCE and printed as OnConfirmDeleteRecordingsClicked; it
 * has no fields, so equality depends only on the class.
 */
package app.ui.event;

import d3.g_2;

public final class ConfirmDeleteRecordingsClickedEvent extends g_2 {
    public static final ConfirmDeleteRecordingsClickedEvent INSTANCE = new ConfirmDeleteRecordingsClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ConfirmDeleteRecordingsClickedEvent) && true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, matching the class-only equality.
        return -275262241;
    }

    @Override
    public final String toString() {
        return "OnConfirmDeleteRecordingsClicked";
    }
}
