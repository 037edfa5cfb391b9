/*
 * Stateless more-screen action from the kind-4 click listener; MoreViewModel launches
 * OpenDeveloperPage when it receives one.
 */
package app.actions;

public final class OnMoreAppsClicked extends MoreAction {
    public static final OnMoreAppsClicked INSTANCE = new OnMoreAppsClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnMoreAppsClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, valid because all instances compare equal.
        return -1088599743;
    }

    @Override
    public final String toString() {
        return "OnMoreAppsClicked";
    }
}
