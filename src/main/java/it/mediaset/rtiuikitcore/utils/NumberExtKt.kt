/*
 * Null-to-zero defaults that return zero of the matching numeric type.
 */
package it.mediaset.rtiuikitcore.utils

internal inline fun Int?.orZero() = this ?: 0

internal inline fun Long?.orZero() = this ?: 0L

internal inline fun Double?.orZero() = this ?: 0.0

internal inline fun Float?.orZero() = this ?: 0f
