/*
 * Fills a QueryDelta slot for untyped state and results; neither update nor extract returns
 * normally, so callers must never reach them.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

/**
 * Stub delta: every call throws.
 */
class QueryDeltaPlaceholder : QueryDelta<Any?, Any?> {
    override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? = throw NullPointerException()
    override fun extract(state: CRDTState?, effect: QueryEffect): Any? = throw NullPointerException()
}
