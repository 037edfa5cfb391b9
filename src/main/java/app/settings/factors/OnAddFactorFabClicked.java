/*
 * Stateless event for the add-factor button, used through one shared INSTANCE; every instance of
 * the class counts as equal.
 */
package app.settings.factors;

import events.FactorsEvent;

public final class OnAddFactorFabClicked extends FactorsEvent {
    public static final OnAddFactorFabClicked INSTANCE = new OnAddFactorFabClicked();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof OnAddFactorFabClicked;
    }

    @Override
    public final int hashCode() {
        return -2063925844;
    }

    @Override
    public final String toString() {
        return "OnAddFactorFabClicked";
    }
}
