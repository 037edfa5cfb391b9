package app.ui.event;

import d3.g_2;

/**
 * Data-free g_2 event reused through INSTANCE and printed as OnFactorsClicked; equality depends
 * only on the class.
 */
public final class FactorsClickedEvent extends g_2 {
    public static final FactorsClickedEvent INSTANCE = new FactorsClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FactorsClickedEvent) && true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, so equal instances always share it.
        return -709952120;
    }

    @Override
    public final String toString() {
        return "OnFactorsClicked";
    }
}
