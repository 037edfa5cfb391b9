package strings;

import app.sleep.entity.Report;
import app.util.ReportExtensions;

/** Report helper of the report detail statistics. */
public final class StringUtil {
    /** From start to stop of the report, as the raw long of a kotlin.time.Duration. */
    public static long totalDuration(Report report) {
        return ReportExtensions.getDuration(report);
    }
}
