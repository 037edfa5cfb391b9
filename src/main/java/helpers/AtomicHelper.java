package helpers;

import app.media.AppUtils;
import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import app.util.StringUtil;

/** Recording helper of the report detail statistics. */
public final class AtomicHelper {
    /** From start to stop of the recording, as the raw long of a kotlin.time.Duration. */
    public static long durationOf(Recording recording) {
        return AppUtils.durationBetween(recording.startTime, recording.stopTime);
    }

    /** Whether snoring events of the report fall within the recording (its name is then highlighted). */
    public static boolean hasSnoring(Recording recording, Report report) {
        return !StringUtil.findSamples(report, AppUtils.durationBetween(report.startTime, recording.startTime),
                AppUtils.durationBetween(report.startTime, recording.stopTime)).isEmpty();
    }
}
