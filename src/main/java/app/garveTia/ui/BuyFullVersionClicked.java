/*
 * Stateless event value: any two BuyFullVersionClicked objects compare equal, so hashCode is a
 * single constant and toString a fixed label; the static instance gives callers one shared value.
 */
package app.garveTia.ui;

import app.common.AtomicHelper;

public final class BuyFullVersionClicked extends AtomicHelper {
    public static final BuyFullVersionClicked instance = new BuyFullVersionClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof BuyFullVersionClicked;
    }

    @Override
    public final int hashCode() {
        return 1518042853;
    }

    @Override
    public final String toString() {
        return "OnBuyFullVersionClicked";
    }
}
