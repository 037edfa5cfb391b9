/*
 * Carries no data: a g_2 event reused through the shared INSTANCE and printed as
 * OnActionModeCanceled.
 */
package app.ui.event;

import d3.g_2;

public final class ActionModeCanceledEvent extends g_2 {
    public static final ActionModeCanceledEvent INSTANCE = new ActionModeCanceledEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance of this class equals any other, since no fields are compared.
        return (other instanceof ActionModeCanceledEvent) && true;
    }

    @Override
    public final int hashCode() {
        return -201234121;
    }

    @Override
    public final String toString() {
        return "OnActionModeCanceled";
    }
}
