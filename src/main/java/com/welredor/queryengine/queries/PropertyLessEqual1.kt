/*
 * Widens both numbers to Double; true when left is at most right.
 */
package com.welredor.queryengine.queries

internal object PropertyLessEqual1 : Function2<Number, Number, Boolean> {
    override fun invoke(
        left: Number,
        right: Number,
    ) = left.toDouble() <= right.toDouble()
}
