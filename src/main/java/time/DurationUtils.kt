@file:JvmName("DurationUtils")

package time

import kotlin.time.Duration
import kotlin.time.DurationUnit

// Java code holds a kotlin.time.Duration as its raw long value, and cannot call Duration's
// operators, whose JVM names are mangled. These functions take and return that raw long on the
// JVM (the @JvmName keeps the name plain).

@JvmName("compare")
fun compare(a: Duration, b: Duration): Int = a.compareTo(b)

@JvmName("isEqual")
fun isEqual(a: Duration, b: Duration): Boolean = a == b

@JvmName("plus")
fun plus(a: Duration, b: Duration): Duration = a + b

@JvmName("minus")
fun minus(a: Duration, b: Duration): Duration = a - b

@JvmName("toDouble")
fun toDouble(duration: Duration, unit: DurationUnit): Double = duration.toDouble(unit)

@JvmName("inWholeNanoseconds")
fun inWholeNanoseconds(duration: Duration): Long = duration.inWholeNanoseconds

@JvmName("toLong")
fun toLong(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)

// Kotlin code that shares a Duration with such a Java long field converts with these two.
private val unboxMethod = Duration::class.java.getMethod("unbox-impl")
private val boxMethod = Duration::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)

/** The raw long that Java code holds for [duration]. */
fun rawValue(duration: Duration): Long = unboxMethod.invoke(duration) as Long

/** The Duration whose raw long, as held by Java code, is [raw]. */
fun fromRawValue(raw: Long): Duration = boxMethod.invoke(null, raw) as Duration
