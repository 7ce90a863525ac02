/*
 * Inline extension wrappers over standard range helpers for clamping, membership checks, random
 * picks and stepped progressions.
 */
package kotlin.ranges

import androidx.compose.ui.unit.Dp
import kotlin.random.Random

public inline fun Double.a(): Double = coerceAtLeast(0.0)

public inline fun Double.b(): Double = coerceAtMost(1.0)

public inline fun Dp.c(maxValue: Dp): Dp = coerceAtMost(maxValue)

public inline fun Long.d(range: LongRange): Long = coerceIn(range)

public inline fun Float.e(
    range: ClosedFloatingPointRange<Float>,
): Float = coerceIn(range)

// Nullable bounds select the Comparable overload, where a null bound is left unchecked
public inline fun Int.f(min: Int?, max: Int?): Int = coerceIn(min, max)

/**
 * The Float is widened to Double before the bounds check.
 */
public inline fun ClosedFloatingPointRange<Double>.g(value: Float): Boolean = contains(value)

/**
 * Throws NoSuchElementException when the range is empty.
 */
public inline fun IntRange.h(
    random: Random,
): Int = random(random)

/**
 * The receiver is the step and must be positive, so 2.i(1..6) yields 1, 3, 5.
 */
public inline fun Int.i(range: IntRange): IntProgression = range.step(this)
