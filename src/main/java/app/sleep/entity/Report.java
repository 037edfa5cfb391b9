/*
 * Immutable report of one session: start and stop times, activation delay, snoring time and
 * events, wake-up mood, notes, noise RMS data, a duration named torreFenDurationMillis and an
 * optional trash time. The main constructor also stores seven of these a second time under other
 * names. equals, hashCode and toString ignore those mirrored fields, since they always repeat the
 * first set. A defaulting constructor fills in unset arguments, and a masked copy replaces chosen
 * fields while taking the rest from the source.
 */
package app.sleep.entity;

import app.maintenance.WakeUpMood;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class Report {
    public final LocalDateTime trashedAt;
    public final long activationDelayMillis;
    public final long id;
    public final List noiseRmsData;
    public final String notes;
    public final long torreFenDurationMillis;
    /**
     * Non-null; equals compares it by list contents through areEqual.
     */
    public final List snoringEvents;
    public final long snoringTimeMillis;
    public final LocalDateTime startTime;
    public final LocalDateTime stopTime;
    /**
     * Non-null, with WakeUpMood.UNKNOWN as the default; equals compares it by identity.
     */
    public final WakeUpMood wakeUpMood;
    /** The names the report detail screen reads these fields under. */
    public final LocalDateTime endTime;
    public final List entries;
    /**
     * activeMs mirrors snoringTimeMillis and latencyMs mirrors activationDelayMillis, so the names
     * here do not line up by position with the first set.
     */
    public final long activeMs;
    public final long latencyMs;
    /**
     * awakeMs mirrors torreFenDurationMillis.
     */
    public final long awakeMs;
    public final WakeUpMood mood;
    public final String note;

    // Each set bit in the mask keeps the original value of the matching field.
    public static Report copy(Report report, long id, LocalDateTime stopTime, long activationDelayMillis, ArrayList snoringEvents, WakeUpMood wakeUpMood, String notes, long torreFenDurationMillis, LocalDateTime trashedAt, int i) {
        // Bits 1, 4, 8, 32, 64, 128, 512 and 1024 guard id, stopTime, activationDelayMillis,
        // snoringEvents, wakeUpMood, notes, torreFenDurationMillis and trashedAt. startTime,
        // snoringTimeMillis and noiseRmsData always come from the source. Mask 1773 sets all eight
        // bits and returns an equal copy.
        long id2 = (i & 1) != 0 ? report.id : id;
        LocalDateTime startTime = report.startTime;
        // Example: mask 1769, which is 1773 without bit 4, keeps every field except stopTime,
        // which takes the argument.
        LocalDateTime stopTime2 = (i & 4) != 0 ? report.stopTime : stopTime;
        long activationDelayMillis2 = (i & 8) != 0 ? report.activationDelayMillis : activationDelayMillis;
        long snoringTimeMillis = report.snoringTimeMillis;
        // The parameter is declared as ArrayList, but with bit 32 set the source's list, of any
        // List type, is reused as it is.
        List snoringEvents2 = (i & 32) != 0 ? report.snoringEvents : snoringEvents;
        WakeUpMood wakeUpMood2 = (i & 64) != 0 ? report.wakeUpMood : wakeUpMood;
        String notes2 = (i & 128) != 0 ? report.notes : notes;
        // This is the same list object as the source's, so changes made through either report show
        // in both.
        List noiseRmsData2 = report.noiseRmsData;
        long torreFenDurationMillis2 = (i & 512) != 0 ? report.torreFenDurationMillis : torreFenDurationMillis;
        LocalDateTime trashedAt2 = (i & 1024) != 0 ? report.trashedAt : trashedAt;
        report.getClass();
        // The null checks run after the mask is applied. A null argument therefore passes when its
        // bit keeps the source value, and fails here otherwise.
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(stopTime2, "stopTime");
        Intrinsics.checkNotNullParameter(snoringEvents2, "snoringEvents");
        Intrinsics.checkNotNullParameter(wakeUpMood2, "wakeUpMood");
        Intrinsics.checkNotNullParameter(notes2, "notes");
        Intrinsics.checkNotNullParameter(noiseRmsData2, "noiseRmsData");
        // The main constructor derives the mirrored fields again, so the copy's endTime, entries
        // and the rest match its new values.
        return new Report(id2, startTime, stopTime2, activationDelayMillis2, snoringTimeMillis, snoringEvents2, wakeUpMood2, notes2, noiseRmsData2, torreFenDurationMillis2, trashedAt2);
    }

    // Set bits in the mask replace the matching arguments with their defaults.
    public Report(LocalDateTime startTime, LocalDateTime stopTime, long activationDelayMillis, long snoringTimeMillis, List snoringEvents, WakeUpMood wakeUpMood, String notes, ArrayList noiseRmsData, LocalDateTime trashedAt, int i) {
        // id and torreFenDurationMillis are always 0. startTime and stopTime have no default.
        // Each call builds its own ArrayList for noiseRmsData, so reports made this way never
        // share that list. The shared EmptyList is used for snoringEvents.
        this(0L, startTime, stopTime, (i & 8) != 0 ? 0L : activationDelayMillis, (i & 16) != 0 ? 0L : snoringTimeMillis, (i & 32) != 0 ? EmptyList.INSTANCE : snoringEvents, (i & 64) != 0 ? WakeUpMood.UNKNOWN : wakeUpMood, (i & 128) != 0 ? "" : notes, (i & 256) != 0 ? new ArrayList() : noiseRmsData, 0L, (i & 1024) != 0 ? null : trashedAt);
    }

    /**
     * Every reference argument except trashedAt must be non-null.
     */
    public Report(long id, LocalDateTime startTime, LocalDateTime stopTime, long activationDelayMillis, long snoringTimeMillis, List snoringEvents, WakeUpMood wakeUpMood, String notes, List noiseRmsData, long torreFenDurationMillis, LocalDateTime trashedAt) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(stopTime, "stopTime");
        Intrinsics.checkNotNullParameter(snoringEvents, "snoringEvents");
        Intrinsics.checkNotNullParameter(wakeUpMood, "wakeUpMood");
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(noiseRmsData, "noiseRmsData");
        this.id = id;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.activationDelayMillis = activationDelayMillis;
        this.snoringTimeMillis = snoringTimeMillis;
        this.snoringEvents = snoringEvents;
        this.wakeUpMood = wakeUpMood;
        this.notes = notes;
        this.noiseRmsData = noiseRmsData;
        this.torreFenDurationMillis = torreFenDurationMillis;
        this.trashedAt = trashedAt;
        // The mirrored fields are assigned last from the same arguments, so each one holds the
        // identical reference or value of its source field.
        this.endTime = stopTime;
        this.entries = snoringEvents;
        this.activeMs = snoringTimeMillis;
        this.latencyMs = activationDelayMillis;
        this.awakeMs = torreFenDurationMillis;
        this.mood = wakeUpMood;
        this.note = notes;
    }

    public String toString() {
        // Prints the eleven primary fields and leaves out the mirrored ones, which repeat them.
        StringBuilder sb = new StringBuilder();
        sb.append("Report(id=");
        sb.append(this.id);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", stopTime=");
        sb.append(this.stopTime);
        sb.append(", activationDelayMillis=");
        sb.append(this.activationDelayMillis);
        sb.append(", snoringTimeMillis=");
        sb.append(this.snoringTimeMillis);
        sb.append(", snoringEvents=");
        sb.append(this.snoringEvents);
        sb.append(", wakeUpMood=");
        sb.append(this.wakeUpMood);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", noiseRmsData=");
        sb.append(this.noiseRmsData);
        sb.append(", torreFenDurationMillis=");
        sb.append(this.torreFenDurationMillis);
        sb.append(", trashedAt=");
        sb.append(this.trashedAt);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        long sl = this.id;
        // Each long is folded to 32 bits as Long.hashCode does, so a zero id contributes 0.
        int i = ((int) (sl ^ (sl >>> 32))) * 31;
        LocalDateTime localDateTime = this.startTime;
        int see = (i + localDateTime.hashCode()) * 31;
        LocalDateTime localDateTime3 = this.stopTime;
        int hashCode3 = (see + localDateTime3.hashCode()) * 31;

        long l = this.activationDelayMillis;
        long l3 = this.snoringTimeMillis;
        int i5 = ((hashCode3 + ((int) (l ^ (l >>> 32)))) * 31 + ((int) (l3 ^ (l3 >>> 32)))) * 31;

        List list = this.snoringEvents;
        // snoringEvents and noiseRmsData hash by contents through List.hashCode, so equal lists of
        // different list classes still hash alike.
        int hashCode4 = (i5 + list.hashCode()) * 31;

        // wakeUpMood contributes the enum's identity hash, which stays consistent within one JVM
        // run but can differ between runs. notes goes through HashUtils.mixHash.
        int hashCode5 = HashUtils.mixHash((hashCode4 + this.wakeUpMood.hashCode()) * 31, 31, this.notes);

        int hashCode7 = (hashCode5 + this.noiseRmsData.hashCode()) * 31;

        long l4 = this.torreFenDurationMillis;
        int i11 = (hashCode7 + (int) (l4 ^ (l4 >>> 32))) * 31;

        LocalDateTime localDateTime4 = this.trashedAt;
        // Only trashedAt can be null here, and it adds 0 when it is.
        return i11 + (localDateTime4 == null ? 0 : localDateTime4.hashCode());
    }

    public boolean equals(Object o) {
        boolean activationDelayMillis;
        long id;
        LocalDateTime startTime;
        LocalDateTime stopTime;
        List snoringEvents;
        WakeUpMood wakeUpMood;
        String notes;
        List noiseRmsData;
        long torreFenDurationMillis;
        LocalDateTime trashedAt;

        if (this == o) {
            return true;
        }
        // The local named activationDelayMillis holds the boolean result, not that field. Any
        // non-Report, including null, leaves it false.
        if (!(o instanceof Report)) {
            activationDelayMillis = false;
        } else {
            Report report = (Report) o;
            id = report.id;
            if (this.id != id) {
                activationDelayMillis = false;
            } else {
                startTime = report.startTime;
                if (!Intrinsics.areEqual(this.startTime, startTime)) {
                    activationDelayMillis = false;
                } else {
                    stopTime = report.stopTime;
                    if (!Intrinsics.areEqual(this.stopTime, stopTime)) {
                        activationDelayMillis = false;
                    } else if (this.activationDelayMillis != report.activationDelayMillis) {
                        activationDelayMillis = false;
                    } else if (this.snoringTimeMillis != report.snoringTimeMillis) {
                        activationDelayMillis = false;
                    } else {
                        snoringEvents = report.snoringEvents;
                        if (!Intrinsics.areEqual(this.snoringEvents, snoringEvents)) {
                            activationDelayMillis = false;
                        } else {
                            wakeUpMood = report.wakeUpMood;
                            if (this.wakeUpMood != wakeUpMood) {
                                activationDelayMillis = false;
                            } else {
                                notes = report.notes;
                                if (!Intrinsics.areEqual(this.notes, notes)) {
                                    activationDelayMillis = false;
                                } else {
                                    noiseRmsData = report.noiseRmsData;
                                    if (!Intrinsics.areEqual(this.noiseRmsData, noiseRmsData)) {
                                        activationDelayMillis = false;
                                    } else {
                                        torreFenDurationMillis = report.torreFenDurationMillis;
                                        if (this.torreFenDurationMillis != torreFenDurationMillis) {
                                            activationDelayMillis = false;
                                        } else {
                                            trashedAt = report.trashedAt;
                                            // Last check; areEqual treats two null trash times as
                                            // equal.
                                            activationDelayMillis = Intrinsics.areEqual(this.trashedAt, trashedAt);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return activationDelayMillis;
    }
}
