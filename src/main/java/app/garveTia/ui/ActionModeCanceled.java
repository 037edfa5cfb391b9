/*
 * Stateless event value: every ActionModeCanceled equals every other, so hashCode returns one
 * fixed constant and toString a fixed label, and the static instance serves as a shared value.
 */
package app.garveTia.ui;

import app.common.AtomicHelper;

public final class ActionModeCanceled extends AtomicHelper {
    public static final ActionModeCanceled instance = new ActionModeCanceled();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ActionModeCanceled;
    }

    @Override
    public final int hashCode() {
        return -414772431;
    }

    @Override
    public final String toString() {
        return "OnActionModeCanceled";
    }
}
