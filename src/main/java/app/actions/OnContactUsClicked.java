/*
 * Stateless FAQ action that FaqWebViewClient sends when a loaded resource matches the contact
 * path; FaqViewModel reacts by launching ProgressIntentLauncher.
 */
package app.actions;

public final class OnContactUsClicked extends FaqAction {
    public static final OnContactUsClicked INSTANCE = new OnContactUsClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnContactUsClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant value, consistent with equals, which treats every instance of this class as
        // equal.
        return -293185413;
    }

    @Override
    public final String toString() {
        return "OnContactUsClicked";
    }
}
