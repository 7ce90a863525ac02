/*
 * Combines numbers as doubles by keeping the larger; negative infinity is the neutral start.
 */
package com.welredor.queryengine.queries

import kotlin.math.max

class MaxWhereQueryMonoid : QueryMonoid<Number> {
    override fun combine(x: Number, y: Number): Number = max(x.toDouble(), y.toDouble())
    override fun identity(): Number = Double.NEGATIVE_INFINITY
}
