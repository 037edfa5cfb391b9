/*
 * Stateless event with one shared INSTANCE; any two instances are equal.
 */
package app.ui.event;

import base.ServiceLocator;

/** User tapped the lite-version limitation. */
public final class OnLiteVersionLimitationClicked extends ServiceLocator {

    public static final OnLiteVersionLimitationClicked INSTANCE =
            new OnLiteVersionLimitationClicked();

    @Override public boolean equals(Object o) {
        return this == o || o instanceof OnLiteVersionLimitationClicked;
    }

    @Override public int hashCode() {
        // The hash is a constant, so every instance hashes alike, in line with equals accepting
        // any instance of the type.
        return 1835469256;
    }

    @Override public String toString() {
        return "OnLiteVersionLimitationClicked";
    }
}
