/*
 * Immutable description of one audio recording: its time span, audio file path, display name,
 * favorite and locked flags, waveform data, peak level, an optional report id and an optional
 * trash time. A defaulting constructor and a masked copy build instances from a few arguments and
 * take every other field from defaults or from the source. equals, hashCode and toString cover all
 * eleven fields in the same order, so two recordings are equal only when every field matches.
 */
package app.sleep.entity;

import java.time.LocalDateTime;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class Recording {
    public final String audioFilePath;
    /**
     * Nullable; hashCode adds 0 for it when null.
     */
    public final LocalDateTime trashedAt;
    public final long id;
    public final boolean isFavorite;
    public final boolean isLocked;
    public final String name;
    public final float peakValue;
    /**
     * Nullable report id; equals treats two nulls as equal, and hashCode adds 0 for null.
     */
    public final Long reportId;
    public final LocalDateTime startTime;
    public final LocalDateTime stopTime;
    /**
     * Not null-checked by either constructor, and hashCode maps null to 0, but copy requires it to
     * be non-null.
     */
    public final List waveformData;

    // Set bits in the mask replace isLocked and trashedAt with their defaults.
    public Recording(LocalDateTime startTime, LocalDateTime stopTime, String audioFilePath, String name, boolean isFavorite, List waveformData, float peakValue, Long reportId, boolean isLocked, LocalDateTime trashedAt, int i) {
        // The id is always 0 here. Example: mask 1536 makes isLocked false and trashedAt null
        // whatever was passed, while mask 0 keeps both arguments.
        this(0L, startTime, stopTime, audioFilePath, name, isFavorite, waveformData, peakValue, reportId, (i & 512) != 0 ? false : isLocked, (i & 1024) != 0 ? null : trashedAt);
    }

    /**
     * Main constructor; the four checked references fail fast on null, while waveformData,
     * reportId and trashedAt may be null.
     */
    public Recording(long id, LocalDateTime startTime, LocalDateTime stopTime, String audioFilePath, String name, boolean isFavorite, List waveformData, float peakValue, Long reportId, boolean isLocked, LocalDateTime trashedAt) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(stopTime, "stopTime");
        Intrinsics.checkNotNullParameter(audioFilePath, "audioFilePath");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.audioFilePath = audioFilePath;
        this.name = name;
        this.isFavorite = isFavorite;
        this.waveformData = waveformData;
        this.peakValue = peakValue;
        this.reportId = reportId;
        this.isLocked = isLocked;
        this.trashedAt = trashedAt;
    }

    // Each set bit in the mask keeps the original value of the matching field.
    public static Recording copy(Recording recording, String name, boolean isFavorite, boolean isLocked, LocalDateTime trashedAt, int i) {
        LocalDateTime startTime;
        long id = recording.id;
        startTime = recording.startTime;
        LocalDateTime stopTime = recording.stopTime;
        String audioFilePath = recording.audioFilePath;
        String name2 = name;
        // Bits 16, 32, 512 and 1024 guard name, isFavorite, isLocked and trashedAt. The id, times,
        // path, waveform, peak and reportId always come from the source, so mask 1584 returns an
        // equal copy and mask 1552 changes only isFavorite.
        if ((i & 16) != 0) {
            name2 = recording.name;
        }
        if ((i & 32) != 0) {
            isFavorite = recording.isFavorite;
        }
        List waveformData = recording.waveformData;
        float peakValue = recording.peakValue;
        Long reportId = recording.reportId;
        if ((i & 512) != 0) {
            isLocked = recording.isLocked;
        }
        if ((i & 1024) != 0) {
            trashedAt = recording.trashedAt;
        }
        recording.getClass();
        // The null checks run after the mask is applied, so a null name argument passes when bit
        // 16 keeps the source name.
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(stopTime, "stopTime");
        Intrinsics.checkNotNullParameter(audioFilePath, "audioFilePath");
        Intrinsics.checkNotNullParameter(name2, "name");
        // The waveform list must be non-null here, so copying a recording built with a null list
        // fails at this check.
        Intrinsics.checkNotNullParameter(waveformData, "waveformData");
        return new Recording(id, startTime, stopTime, audioFilePath, name2, isFavorite, waveformData, peakValue, reportId, isLocked, trashedAt);
    }

    public boolean equals(Object o) {
        boolean isFavorite;
        long id;
        LocalDateTime startTime;
        LocalDateTime stopTime;
        String audioFilePath;
        String name;
        List waveformData;
        float peakValue;
        Long reportId;
        boolean isLocked;
        // Identity short-cut first.
        if (this == o) {
            return true;
        }
        if (!(o instanceof Recording)) {
            // The local named isFavorite carries the overall result, not the field of that name.
            // Each mismatch sets it false and skips the remaining checks, and any non-Recording,
            // including null, ends here.
            isFavorite = false;
        } else {
            Recording recording = (Recording) o;
            id = recording.id;
            // Fields are compared in constructor parameter order, starting with the primitive id.
            if (this.id != id) {
                isFavorite = false;
            } else {
                startTime = recording.startTime;
                if (!Intrinsics.areEqual(this.startTime, startTime)) {
                    isFavorite = false;
                } else {
                    stopTime = recording.stopTime;
                    if (!Intrinsics.areEqual(this.stopTime, stopTime)) {
                        isFavorite = false;
                    } else {
                        audioFilePath = recording.audioFilePath;
                        if (!Intrinsics.areEqual(this.audioFilePath, audioFilePath)) {
                            isFavorite = false;
                        } else {
                            name = recording.name;
                            if (!Intrinsics.areEqual(this.name, name)) {
                                isFavorite = false;
                            } else if (this.isFavorite != recording.isFavorite) {
                                isFavorite = false;
                            } else {
                                waveformData = recording.waveformData;
                                if (!Intrinsics.areEqual(this.waveformData, waveformData)) {
                                    isFavorite = false;
                                } else {
                                    peakValue = recording.peakValue;
                                    // Float.compare treats two NaN values as equal and 0.0 and
                                    // -0.0 as different, which matches the floatToIntBits used by
                                    // hashCode.
                                    if (!(Float.compare(this.peakValue, peakValue) == 0)) {
                                        isFavorite = false;
                                    } else {
                                        reportId = recording.reportId;
                                        if (!Intrinsics.areEqual(this.reportId, reportId)) {
                                            isFavorite = false;
                                        } else {
                                            isLocked = recording.isLocked;
                                            if (this.isLocked != isLocked) {
                                                isFavorite = false;
                                            } else {
                                                LocalDateTime trashedAt = this.trashedAt;
                                                LocalDateTime trashedAt2 = recording.trashedAt;
                                                // Last check: trashedAt may be null on either side,
                                                // and areEqual counts two nulls as equal.
                                                isFavorite = Intrinsics.areEqual(trashedAt, trashedAt2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isFavorite;
    }

    public int hashCode() {
        long sl = this.id;
        // Folds the 64-bit id to 32 bits the way Long.hashCode does; id 5 gives 5, and multiplying
        // by 31 gives 155.
        int i = ((int) (sl ^ (sl >>> 32))) * 31;
        LocalDateTime localDateTime = this.startTime;
        int see = (i + localDateTime.hashCode()) * 31;

        LocalDateTime localDateTime3 = this.stopTime;
        int hashCode3 = (see + localDateTime3.hashCode()) * 31;

        String path = this.audioFilePath;
        String name = this.name;
        int value = this.isFavorite ? 1231 : 1237;

        // path and name are folded in through HashUtils.mixHash with multiplier 31, then the
        // favorite flag is added as 1231 or 1237.
        int i5 = (HashUtils.mixHash(HashUtils.mixHash(hashCode3, 31, path), 31, name) + value) * 31;

        // A null waveform list adds 0.
        int integer = (i5 + (this.waveformData == null ? 0 : this.waveformData.hashCode())) * 31;

        float peakValue = this.peakValue;
        int i6 = (integer + Float.floatToIntBits(peakValue)) * 31;

        Long num = this.reportId;
        int i7 = i6 + (num == null ? 0 : num.hashCode());
        int i8 = this.isLocked ? 1231 : 1237;

        int i9 = (i7 * 31) + i8;
        // The multiply-by-31 chain overflows silently, and the result depends on field order, so
        // reordering these steps changes every hash value.
        return i9 * 31 + (this.trashedAt == null ? 0 : this.trashedAt.hashCode());
    }

    public String toString() {
        // Lists all eleven fields in constructor order. waveformData is printed through the list's
        // own toString, so a long waveform gives a long string.
        StringBuilder sb = new StringBuilder();
        sb.append("Recording(id=");
        sb.append(this.id);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", stopTime=");
        sb.append(this.stopTime);
        sb.append(", audioFilePath=");
        sb.append(this.audioFilePath);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", waveformData=");
        sb.append(this.waveformData);
        sb.append(", peakValue=");
        sb.append(this.peakValue);
        sb.append(", reportId=");
        sb.append(this.reportId);
        sb.append(", isLocked=");
        sb.append(this.isLocked);
        sb.append(", trashedAt=");
        sb.append(this.trashedAt);
        sb.append(")");
        return sb.toString();
    }
}
