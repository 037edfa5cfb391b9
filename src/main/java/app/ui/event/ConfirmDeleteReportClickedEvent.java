/*
 * Data-free g_2 event reused through INSTANCE and printed as OnConfirmDeleteReportClicked; any two
 * instances compare equal.
 */
package app.ui.event;

import d3.g_2;

public final class ConfirmDeleteReportClickedEvent extends g_2 {
    public static final ConfirmDeleteReportClickedEvent INSTANCE = new ConfirmDeleteReportClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ConfirmDeleteReportClickedEvent) && true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with the class-only equals.
        return -1483946739;
    }

    @Override
    public final String toString() {
        return "OnConfirmDeleteReportClicked";
    }
}
