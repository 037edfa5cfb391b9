/*
 * Data-free g_2 event with one shared INSTANCE, printed as OnBuyFullVersionClicked; any instance
 * equals any other.
 */
package app.ui.event;

import d3.g_2;

public final class BuyFullVersionClickedEvent extends g_2 {
    public static final BuyFullVersionClickedEvent INSTANCE = new BuyFullVersionClickedEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof BuyFullVersionClickedEvent) && true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, so equal instances always share it.
        return -2103696609;
    }

    @Override
    public final String toString() {
        return "OnBuyFullVersionClicked";
    }
}
