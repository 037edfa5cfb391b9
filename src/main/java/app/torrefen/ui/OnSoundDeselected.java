/*
 * Final-field event value naming a Sound that was deselected. Two instances are equal when the
 * z5.h.a check on their sound fields succeeds. hashCode delegates to sound, which therefore must
 * be non-null before an instance is hashed.
 */
package app.torrefen.ui;

import app.sleep.entity.Sound;
import util.PeriodUtil;

public final class OnSoundDeselected extends PeriodUtil {
    public final Sound sound;

    public OnSoundDeselected(Sound sound) {
        this.sound = sound;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSoundDeselected)) {
            return false;
        }
        OnSoundDeselected other = (OnSoundDeselected) obj;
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
        return "OnSoundDeselected(sound=" + this.sound + ")";
    }
}
