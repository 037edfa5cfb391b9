/*
 * Final-field event value pairing a Sound with the volume it was left at. It equals only another
 * OnVolumeChangeStopped with a matching sound and an identical volume.
 */
package app.torrefen.ui;

import app.sleep.entity.Sound;
import util.PeriodUtil;

public final class OnVolumeChangeStopped extends PeriodUtil {
    public final Sound sound;
    public final float volume;

    public OnVolumeChangeStopped(Sound sound, float volume) {
        this.sound = sound;
        this.volume = volume;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnVolumeChangeStopped)) {
            return false;
        }
        OnVolumeChangeStopped other = (OnVolumeChangeStopped) obj;
        if (!z5.h.a(this.sound, other.sound)) {
            return false;
        }
        // Float.compare, unlike ==, makes NaN equal to NaN and 0.0f unequal to -0.0f, which agrees
        // with floatToIntBits in hashCode.
        return Float.compare(this.volume, other.volume) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.volume) + (this.sound.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnVolumeChangeStopped(sound=" + this.sound + ", volume=" + this.volume + ")";
    }
}
