package app.util;

import app.media.AppUtils;
import app.sleep.entity.Report;

/** Report helpers of the history statistics. */
public final class ReportExtensions {
    /** From start to stop of the report, as the raw long of a kotlin.time.Duration. */
    public static long getDuration(Report report) {
        return AppUtils.durationBetween(report.startTime, report.stopTime);
    }
}
