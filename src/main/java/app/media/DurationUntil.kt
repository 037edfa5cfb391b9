package app.media

import java.time.LocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** The time from this one to [other], negative when [other] is earlier. */
fun LocalDateTime.durationUntil(other: LocalDateTime): Duration =
    java.time.Duration.between(this, other).toMillis().milliseconds
