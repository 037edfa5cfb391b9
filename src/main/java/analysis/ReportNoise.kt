package analysis

import app.sleep.entity.NoiseSample
import app.sleep.entity.Report
import kotlin.time.Duration
import time.fromRawValue

/**
 * Whether a noise or snoring event of this report overlaps [start, end]. Both are measured from
 * the report's start, as the events' own start (id) and end (timeMillis) are.
 */
fun Report.hasNoiseBetween(start: Duration, end: Duration): Boolean =
    snoringEvents.any { event ->
        event as NoiseSample
        fromRawValue(event.id) <= end && fromRawValue(event.timeMillis) >= start
    }
