/*
 * Final-field event value naming the Sound chosen from the music library. It equals itself or
 * another OnMusicLibrarySoundSelected whose sound passes z5.h.a against this one. hashCode is the
 * sound's own hash, so a null sound makes hashCode throw NullPointerException.
 */
package app.torrefen.ui;

import app.sleep.entity.Sound;
import util.PeriodUtil;

public final class OnMusicLibrarySoundSelected extends PeriodUtil {
    public final Sound sound;

    public OnMusicLibrarySoundSelected(Sound sound) {
        this.sound = sound;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnMusicLibrarySoundSelected)) {
            return false;
        }
        OnMusicLibrarySoundSelected other = (OnMusicLibrarySoundSelected) obj;
        if (!z5.h.a(this.sound, other.sound)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sound.hashCode();
    }

    @Override
    public final String toString() {
        return "OnMusicLibrarySoundSelected(sound=" + this.sound + ")";
    }
}
