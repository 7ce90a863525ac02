/*
 * Each operator first checks whether both sides are NInt and then uses Long math; otherwise it
 * widens both sides to Double through number.
 */
package com.welredor.queryengine.state

/**
 * A number held in a state: a whole number (NInt) or a floating point one (NFloat). Arithmetic
 * between two NInts stays whole; any NFloat makes the result an NFloat. Numbers of both kinds
 * compare by value.
 */
sealed class Num : Comparable<Num> {
    abstract val number: Number

    data class NInt(val value: Long) : Num() {
        override val number: Number
            get() = value
    }

    data class NFloat(val value: Double) : Num() {
        override val number: Number
            get() = value
    }

    /**
     * Long addition wraps, so NInt(Long.MAX_VALUE) + NInt(1) gives NInt(Long.MIN_VALUE); times
     * wraps the same way.
     */
    operator fun plus(other: Num): Num = when {
        this is NInt && other is NInt -> NInt(value + other.value)
        else -> NFloat(number.toDouble() + other.number.toDouble())
    }

    operator fun times(other: Num): Num = when {
        this is NInt && other is NInt -> NInt(value * other.value)
        else -> NFloat(number.toDouble() * other.number.toDouble())
    }

    /**
     * NInt(2) against NFloat(2.0) compares 2.0 with 2.0 and gives 0, while data class equals still
     * treats the two as different.
     */
    override fun compareTo(other: Num): Int = when {
        this is NInt && other is NInt -> value.compareTo(other.value)
        else -> number.toDouble().compareTo(other.number.toDouble())
    }
}
