package app.ui.event;

import d3.g_2;

/**
 * Data-free g_2 event reused through INSTANCE and printed as OnDeleteRecordingsClicked; equality
 * depends only on the class.
 */
public final class DeleteRecordingsClickedEvent extends g_2 {
    public static final DeleteRecordingsClickedEvent INSTANCE = new DeleteRecordingsClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DeleteRecordingsClickedEvent) && true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, so every instance hashes alike, matching equals.
        return -1278093995;
    }

    @Override
    public final String toString() {
        return "OnDeleteRecordingsClicked";
    }
}
