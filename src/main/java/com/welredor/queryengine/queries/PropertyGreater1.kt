/*
 * Widens both numbers to Double and returns whether left exceeds right.
 */
package com.welredor.queryengine.queries

internal object PropertyGreater1 : Function2<Number, Number, Boolean> {
    override fun invoke(
        left: Number,
        right: Number,
    ) = left.toDouble() > right.toDouble()
}
