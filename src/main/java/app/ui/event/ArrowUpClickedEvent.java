package app.ui.event;

import d3.g_2;

/**
 * Data-free g_2 event, shared as INSTANCE and printed as OnArrowUpClicked; any two instances
 * compare equal.
 */
public final class ArrowUpClickedEvent extends g_2 {
    public static final ArrowUpClickedEvent INSTANCE = new ArrowUpClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ArrowUpClickedEvent) && true;
    }

    @Override
    public final int hashCode() {
        // Fixed value, consistent with the class-only equals.
        return 1827020296;
    }

    @Override
    public final String toString() {
        return "OnArrowUpClicked";
    }
}
