@file:JvmName("UShortBoxing")

package app.audio

// Java cannot box or unbox kotlin.UShort (its box-impl/unbox-impl have mangled names); a
// List<UShort> such as Report.noiseRmsData is filled from Java through these two. On the JVM a
// UShort argument or result is a plain short.

@JvmName("box")
fun box(value: UShort): Any = value

@JvmName("unbox")
fun unbox(value: Any): UShort = value as UShort
