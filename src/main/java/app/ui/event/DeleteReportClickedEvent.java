package app.ui.event;

import d3.g_2;

/**
 * Data-free g_2 event with a shared INSTANCE, printed as OnDeleteReportClicked; any two instances
 * compare equal.
 */
public final class DeleteReportClickedEvent extends g_2 {
    public static final DeleteReportClickedEvent INSTANCE = new DeleteReportClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DeleteReportClickedEvent) && true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, consistent with the class-only equality.
        return 1066758275;
    }

    @Override
    public final String toString() {
        return "OnDeleteReportClicked";
    }
}
