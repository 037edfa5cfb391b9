/*
 * Final-field event value naming a Sound that was selected, with equality decided by z5.h.a on the
 * two sound fields and a hash taken straight from the sound. Only another OnSoundSelected can be
 * equal to it.
 */
package app.torrefen.ui;

import app.sleep.entity.Sound;
import util.PeriodUtil;

public final class OnSoundSelected extends PeriodUtil {
    public final Sound sound;

    public OnSoundSelected(Sound sound) {
        this.sound = sound;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSoundSelected)) {
            return false;
        }
        OnSoundSelected other = (OnSoundSelected) obj;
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
        return "OnSoundSelected(sound=" + this.sound + ")";
    }
}
