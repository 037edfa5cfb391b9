/*
 * Stateless more-screen action sent by the kind-0 click listener; MoreViewModel launches
 * OpenFacebookPage when it receives one.
 */
package app.actions;

public final class OnFollowUsOnFacebookClicked extends MoreAction {
    public static final OnFollowUsOnFacebookClicked INSTANCE = new OnFollowUsOnFacebookClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFollowUsOnFacebookClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value, which is consistent because equals accepts every instance of this class.
        return -1767438988;
    }

    @Override
    public final String toString() {
        return "OnFollowUsOnFacebookClicked";
    }
}
