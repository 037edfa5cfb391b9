package app.actions;

import locator.ServiceLocator;

import util.HashUtils;

import z5.h;

/**
 * Carries the package to rate. Equality and hash depend only on packageName, which must be
 * non-null for hashCode to work.
 */
public final class OnRateClicked extends ServiceLocator {
    public final String packageName;

    public OnRateClicked(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof OnRateClicked ? h.a(this.packageName, ((OnRateClicked) obj).packageName) : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.build(new StringBuilder("OnRateClicked(packageName="), this.packageName, ")");
    }
}
