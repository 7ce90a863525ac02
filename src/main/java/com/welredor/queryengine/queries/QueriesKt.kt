/*
 * Helpers for reading CRDT state and wrapping plain values as query results; each reader casts
 * layer by layer with as? and returns null when any layer has another shape.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload

/**
 * Returns child states only when the root is a StateNode holding a string group of the Unbounded
 * kind.
 */
internal fun getUnboundedValues(state: CRDTState): Map<String, CRDTState>? {
    return ((state.algebra.value() as? StateNode)?.payload as? StatePayload.StringGroup)?.group
        ?.let { it as? CRDTGroup.Unbounded<String> }
        ?.value
}

/**
 * Only a Number or a Boolean converts; anything else, null included, throws
 * IllegalArgumentException.
 */
internal fun Any?.toQueryResult(): QueryResultType =
    when (this) {
        is Number -> QueryResultType.NumberResult(this)
        is Boolean -> QueryResultType.BooleanResult(this)
        else -> throw IllegalArgumentException("Cannot coerce to QueryResultType: $this")
    }

internal fun CRDTState.getSingleNumber(): Num? {
    val node = this.algebra.value() as? StateNode
    val tuple = node?.payload as? StatePayload.Tuple
    // A missing tuple, or one with zero or several values, gives null.
    return if (tuple?.values?.size == 1) {
        tuple.values[0].value()
    } else {
        null
    }
}
