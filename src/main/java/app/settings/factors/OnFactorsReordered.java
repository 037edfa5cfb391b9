/*
 * Stateless event with one shared INSTANCE; FactorsViewModel answers it by launching
 * FlushQueueJob, and all instances compare equal.
 */
package app.settings.factors;

import events.FactorsEvent;

public final class OnFactorsReordered extends FactorsEvent {
    public static final OnFactorsReordered INSTANCE = new OnFactorsReordered();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof OnFactorsReordered;
    }

    @Override
    public final int hashCode() {
        return -395446630;
    }

    @Override
    public final String toString() {
        return "OnFactorsReordered";
    }
}
