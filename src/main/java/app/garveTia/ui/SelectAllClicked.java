/*
 * Stateless event value: any two SelectAllClicked objects compare equal, so hashCode returns one
 * constant and toString a fixed label; the static instance is a shared value.
 */
package app.garveTia.ui;

import app.common.AtomicHelper;

public final class SelectAllClicked extends AtomicHelper {
    public static final SelectAllClicked instance = new SelectAllClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SelectAllClicked;
    }

    @Override
    public final int hashCode() {
        return -1229229151;
    }

    @Override
    public final String toString() {
        return "OnSelectAllClicked";
    }
}
