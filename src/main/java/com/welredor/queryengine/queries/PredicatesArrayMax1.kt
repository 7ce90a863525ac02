package com.welredor.queryengine.queries

import kotlin.math.max

/**
 * Returns the larger of two Numbers as a Double; a null or non-Number argument makes the casts
 * throw.
 */
internal object PredicatesArrayMax1 : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        max((p1 as Number).toDouble(), (p2 as Number).toDouble())
}
