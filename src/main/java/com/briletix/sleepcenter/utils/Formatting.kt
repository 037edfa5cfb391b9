/*
 * Delegates time and date formatting to AppUtils and turns kotlin Durations into ResourceString
 * values built from fixed resource ids and number arguments. formatDuration always shows hours and
 * minutes. formatLength picks one of three ids by the largest non-zero unit.
 */
package com.briletix.sleepcenter.utils

import app.media.AppUtils
import app.media.ResourceString
import java.time.temporal.TemporalAccessor
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit

/** Kotlin spellings of the AppUtils formatters the list adapters call. */
fun formatTime(time: TemporalAccessor): String = AppUtils.formatTime(time)

fun formatDate(date: TemporalAccessor): String = AppUtils.formatDate(date)

/** Whole hours and minutes, as AppUtils.formatDurationHoursMinutes. */
fun formatDuration(duration: Duration): ResourceString =
    duration.toComponents { hours, minutes, _, _ ->
        ResourceString(2131886204, hours, ResourceString(2131886255), minutes.toLong(), AppUtils.minutesLabel())
    }

/** Seconds rounded up, larger units only when non-zero, as AppUtils.formatDurationMinutesSeconds. */
fun formatLength(duration: Duration): ResourceString {
    // Rounding up means any fraction counts as a full second: 3725.2 s gives 3726, so seconds is
    // 6, minutes is 62 % 60 = 2 and hours is 1.
    val totalSeconds = ceil(duration.toDouble(DurationUnit.SECONDS)).toLong()
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    // The branches are checked in order: 3726 s takes the hours branch, 59.1 s rounds to 60 and
    // takes the minutes branch with 0 seconds, and 0 s falls through to seconds only.
    return when {
        hours > 0 -> ResourceString(2131886205, hours, ResourceString(2131886255), minutes, AppUtils.minutesLabel(), seconds, AppUtils.secondsLabel())
        minutes > 0 -> ResourceString(2131886204, minutes, AppUtils.minutesLabel(), seconds, AppUtils.secondsLabel())
        else -> ResourceString(2131886203, seconds, AppUtils.secondsLabel())
    }
}
