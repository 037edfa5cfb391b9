/*
 * Stateless more-screen action sent by the kind-2 click listener; MoreViewModel answers it by
 * launching ReviewRequestFlow.
 */
package app.actions;

public final class OnFaqClicked extends MoreAction {
    public static final OnFaqClicked INSTANCE = new OnFaqClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any OnFaqClicked equals any other, so the fixed hashCode stays consistent.
        if (!(obj instanceof OnFaqClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1395453680;
    }

    @Override
    public final String toString() {
        return "OnFaqClicked";
    }
}
