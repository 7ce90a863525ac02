/*
 * A query outcome held as a number or a boolean, each convertible to the other.
 */
package com.welredor.queryengine.queries

sealed interface QueryResultType {

    fun asNumber(): Number
    fun asBoolean(): Boolean

    @JvmInline
    value class NumberResult(val value: Number) : QueryResultType {
        override fun asNumber(): Number = value

        /**
         * Any nonzero value, NaN included, reads as true.
         */
        override fun asBoolean(): Boolean = value.toDouble() != 0.0
    }

    @JvmInline
    value class BooleanResult(val value: Boolean) : QueryResultType {
        /**
         * True gives 1, false gives 0.
         */
        override fun asNumber(): Number = if (value) 1 else 0

        override fun asBoolean(): Boolean = value
    }

    companion object
}
