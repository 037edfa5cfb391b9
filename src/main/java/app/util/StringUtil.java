package app.util;

import app.sleep.entity.NoiseSample;
import app.sleep.entity.Report;

import java.util.ArrayList;
import java.util.List;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import time.DurationUtils;

/**
 * Report helpers shared by the waveform builders.
 */
public final class StringUtil {
    /**
     * The snoring events of the report that overlap the window from..to. An event's start (id) and
     * end (timeMillis) and both bounds are durations measured from the report start.
     */
    public static List findSamples(Report report, long from, long to) {
        ArrayList events = new ArrayList();
        for (NoiseSample event : (List<NoiseSample>) report.snoringEvents) {
            if (DurationUtils.compare(event.timeMillis, from) >= 0 && DurationUtils.compare(event.id, to) <= 0) {
                events.add(event);
            }
        }
        return events;
    }

    /** A report is incomplete while no time after its start has been recorded in it. */
    public static boolean isIncomplete(Report report) {
        return !report.stopTime.isAfter(report.startTime);
    }

    /** The report's length from start to stop. */
    public static long getDuration(Report report) {
        return DurationKt.toDuration(java.time.Duration.between(report.startTime, report.stopTime).toMillis(), DurationUnit.MILLISECONDS);
    }
}
