/*
 * Final-field event value carrying a Sound and its new volume. VolumeChangeCollector casts its
 * event to this type and applies volume to the player stored for sound.id.
 */
package app.torrefen.ui;

import app.sleep.entity.Sound;
import util.PeriodUtil;

public final class OnVolumeChanged extends PeriodUtil {
    public final Sound sound;
    public final float volume;

    public OnVolumeChanged(Sound sound, float volume) {
        this.sound = sound;
        this.volume = volume;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnVolumeChanged)) {
            return false;
        }
        OnVolumeChanged other = (OnVolumeChanged) obj;
        if (!z5.h.a(this.sound, other.sound)) {
            return false;
        }
        return Float.compare(this.volume, other.volume) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: a sound hashing to 2 with volume 0.5f yields 1056964608 + 62 = 1056964670.
        return Float.floatToIntBits(this.volume) + (this.sound.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnVolumeChanged(sound=" + this.sound + ", volume=" + this.volume + ")";
    }
}
