/*
 * Immutable description of a sound entry: its type, title, volume and volume multiplier, optional
 * uri and category, a selection flag and an optional id. copy changes only the volume and the
 * selection, and equals, hashCode and toString cover all eight fields.
 */
package app.sleep.entity;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class Sound {
    public final Integer id;
    public final String category;
    public final boolean isSelected;
    public final String title;
    public final SoundType type;
    public final String uri;
    public final float volume;
    public final float volumeMultiplier;

    /**
     * Only title is null-checked here; type is checked only by copy, while uri, category and id
     * may be null.
     */
    public Sound(SoundType type, String title, float volume, String uri, String category, float volumeMultiplier, boolean isSelected, Integer id) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.type = type;
        this.title = title;
        this.volume = volume;
        this.uri = uri;
        this.category = category;
        this.volumeMultiplier = volumeMultiplier;
        this.isSelected = isSelected;
        this.id = id;
    }

    // Each set bit in the mask keeps the original value of the matching field.
    public static Sound copy(Sound sound, float volume, boolean isSelected, int i) {
        SoundType type = sound.type;
        String title = sound.title;
        // Bits 4 and 64 guard volume and isSelected, and every other field comes from the source.
        // Mask 68 therefore returns an equal copy, and mask 64 changes only the volume.
        float volume2 = (i & 4) != 0 ? sound.volume : volume;
        String uri = sound.uri;
        String category = sound.category;
        float volumeMultiplier = sound.volumeMultiplier;
        if ((i & 64) != 0) {
            isSelected = sound.isSelected;
        }
        Integer id = sound.id;
        sound.getClass();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        return new Sound(type, title, volume2, uri, category, volumeMultiplier, isSelected, id);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Sound(type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", volume=");
        sb.append(this.volume);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", volumeMultiplier=");
        sb.append(this.volumeMultiplier);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Starts from the enum's identity hash for type, then folds in title through
        // HashUtils.mixHash; the floats enter through floatToIntBits.
        int d = HashUtils.mixHash(this.type.hashCode() * 31, 31, this.title);
        int i = (d + Float.floatToIntBits(this.volume)) * 31;
        String string = this.uri;
        int hashCode2 = string != null ? string.hashCode() : 0;
        int i2 = (i + hashCode2) * 31;
        String category = this.category;
        int hashCode = ((i2 + (category != null ? category.hashCode() : 0)) * 31) + Float.floatToIntBits(this.volumeMultiplier);
        int i6 = this.isSelected ? 1231 : 1237;
        int i7 = ((hashCode * 31) + i6) * 31;
        Integer id = this.id;
        // A null id adds 0, and a non-null id adds its int value, as Integer.hashCode would.
        return i7 + (id != null ? id.intValue() : 0);
    }

    public boolean equals(Object o) {
        // There is no identity short-cut. A null or non-Sound argument returns false, and the id
        // is compared first.
        if (!(o instanceof Sound)) {
            return false;
        }
        Sound sound = (Sound) o;
        return Intrinsics.areEqual(this.id, sound.id) && this.type == sound.type && Intrinsics.areEqual(this.title, sound.title) && this.volume == sound.volume && Intrinsics.areEqual(this.uri, sound.uri) && Intrinsics.areEqual(this.category, sound.category) && this.volumeMultiplier == sound.volumeMultiplier && this.isSelected == sound.isSelected;
    }
}
