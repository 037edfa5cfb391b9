package app.ui.event;

import d3.g_2;

/**
 * Data-free g_2 event, reused through INSTANCE and printed as OnArrowDownClicked; equality depends
 * on the class alone.
 */
public final class ArrowDownClickedEvent extends g_2 {
    public static final ArrowDownClickedEvent INSTANCE = new ArrowDownClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ArrowDownClickedEvent) && true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps equal instances hashing alike.
        return 387461921;
    }

    @Override
    public final String toString() {
        return "OnArrowDownClicked";
    }
}
