package helpers;

import app.media.AppUtils;
import app.sleep.entity.Recording;

/** Recording helper of the report detail statistics. */
public final class AtomicHelper {
    /** From start to stop of the recording, as the raw long of a kotlin.time.Duration. */
    public static long durationOf(Recording recording) {
        return AppUtils.durationBetween(recording.startTime, recording.stopTime);
    }
}
