@file:JvmName("Durations")

package app.settings.flow

import kotlin.time.Duration

// Java code holds a Duration as its raw long and cannot box it for a StateFlow (box-impl is not a
// Java name); the @JvmName gives it a plain one.
@JvmName("box")
fun box(duration: Duration): Any = duration

// The Duration held boxed in a flow value, back as the raw long Java code uses.
@JvmName("unbox")
fun unbox(value: Any): Duration = value as Duration
