/*
 * Rate action built fresh on each click with the app's package name; MoreViewModel launches
 * OpenPlayStoreListing when it receives one.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;

public final class OnRateClicked extends MoreAction {
    public final String packageName;

    public OnRateClicked(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two rate actions are equal when their package names match, compared null-tolerantly
            // by areEqual.
            return obj instanceof OnRateClicked ? Intrinsics.areEqual(this.packageName, ((OnRateClicked) obj).packageName) : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences packageName, so it must be non-null for hashing; the constructor does not
        // check it.
        return this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        return "OnRateClicked(packageName=" + this.packageName + ")";
    }
}
