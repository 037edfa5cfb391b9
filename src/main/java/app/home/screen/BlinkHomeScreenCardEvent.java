package app.home.screen;

/**
 * Event with no state that always targets the LAST_REPORT card.
 */
public final class BlinkHomeScreenCardEvent extends HomeEvent {

    // Always refers to the LAST_REPORT card, so any two instances are equal.
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlinkHomeScreenCardEvent)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash keeps every instance hashing alike, consistent with equals.
     */
    public final int hashCode() {
        return HomeCardId.LAST_REPORT.hashCode();
    }

    public final String toString() {
        return "BlinkHomeScreenCard(cardId=" + HomeCardId.LAST_REPORT + ")";
    }
}
