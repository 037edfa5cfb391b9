/*
 * Stateless more-screen action from the kind-3 click listener; MoreViewModel launches
 * AwaitedIntentLauncher when it receives one.
 */
package app.actions;

public final class OnSendFeedbackClicked extends MoreAction {
    public static final OnSendFeedbackClicked INSTANCE = new OnSendFeedbackClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSendFeedbackClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, consistent with equals, which matches any instance of the class.
        return 1628743227;
    }

    @Override
    public final String toString() {
        return "OnSendFeedbackClicked";
    }
}
