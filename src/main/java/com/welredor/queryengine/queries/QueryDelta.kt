/*
 * Converts stored CRDT state into monoid input and turns each property object into a state change.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

interface QueryDelta<MonoidState, P> {
    fun extract(state: CRDTState?, effect: QueryEffect): Any?
    fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState?
}
