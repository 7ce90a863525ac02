package com.welredor.queryengine.queries

import kotlin.math.min

/**
 * Returns the smaller of two Numbers as a Double; a null or non-Number argument makes the casts
 * throw.
 */
internal object PredicatesArrayMin1 : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        min((p1 as Number).toDouble(), (p2 as Number).toDouble())
}
