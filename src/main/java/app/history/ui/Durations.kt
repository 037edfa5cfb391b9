@file:JvmName("Durations")

package app.history.ui

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

// Duration operations the history statistics (Java) need, on the raw long Java holds, as in
// time.DurationUtils.

/** The boxed Duration of a raw long, for a value typed Object. */
fun box(raw: Long): Any = time.fromRawValue(raw)

@JvmName("infinite")
fun infinite(): Duration = Duration.INFINITE

@JvmName("negativeInfinite")
fun negativeInfinite(): Duration = -Duration.INFINITE

@JvmName("isNegative")
fun isNegative(duration: Duration): Boolean = duration.isNegative()

@JvmName("isInfinite")
fun isInfinite(duration: Duration): Boolean = duration.isInfinite()

@JvmName("times")
fun times(factor: Int, duration: Duration): Duration = duration * factor

@JvmName("ofNanoseconds")
fun ofNanoseconds(nanoseconds: Long): Duration = nanoseconds.nanoseconds

@JvmName("ofMilliseconds")
fun ofMilliseconds(milliseconds: Long): Duration = milliseconds.milliseconds
