package app.ui.event;

import base.ServiceLocator;

/**
 * Event emitted when the user taps the play button.
 *
 * @property position position the event refers to
 */
public final class OnPlayButtonClicked extends ServiceLocator {
    public final int position;

    public OnPlayButtonClicked(int position) {
        this.position = position;
    }

    // ── equals / hashCode / toString (data-class semantics) ───────────────
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnPlayButtonClicked)) return false;
        OnPlayButtonClicked other = (OnPlayButtonClicked) o;
        // Only the position matters, so two taps at the same position are equal events.
        return position == other.position;
    }

    @Override public int hashCode() {
        // The position is used directly as the hash; for example, position 3 hashes to 3.
        return position;
    }

    @Override public String toString() {
        return "OnPlayButtonClicked(position=" + position + ")";
    }
}
