/*
 * Stateless more-screen action from the kind-1 click listener; MoreViewModel responds by launching
 * ShareAppChooser.
 */
package app.actions;

public final class OnTellFriendClicked extends MoreAction {
    public static final OnTellFriendClicked INSTANCE = new OnTellFriendClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTellFriendClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, matching equals, which accepts every OnTellFriendClicked.
        return 184738233;
    }

    @Override
    public final String toString() {
        return "OnTellFriendClicked";
    }
}
