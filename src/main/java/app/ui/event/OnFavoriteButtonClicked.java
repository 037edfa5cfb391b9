/*
 * Immutable event holding the recording whose favourite button was tapped, with value equality on
 * that recording.
 */
package app.ui.event;

import app.sleep.entity.Recording;
import base.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event emitted when the user taps the favourite button for a [recording].
 */
public final class OnFavoriteButtonClicked extends ServiceLocator {

    public final Recording recording;

    public OnFavoriteButtonClicked(Recording recording) {
        this.recording = recording;
    }

    // ── equals / hashCode / toString (data-class semantics) ───────────────
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnFavoriteButtonClicked)) return false;
        OnFavoriteButtonClicked other = (OnFavoriteButtonClicked) o;
        // Intrinsics.areEqual is null-aware, so two events whose recordings are both null compare
        // equal; otherwise it defers to Recording.equals.
        return Intrinsics.areEqual(recording, other.recording);
    }

    @Override public int hashCode() {
        // The hash is the recording's own hash, so events that are equal by recording also hash
        // alike.
        return recording.hashCode();
    }

    @Override public String toString() {
        return "OnFavoriteButtonClicked(recording=" + recording + ")";
    }
}
