/*
 * Query contract over payload P: update maps an event to nullable CRDT state, and evaluate turns
 * nullable state into a result.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.state.CRDTState

interface ExternalQuery<P> {
    fun evaluate(state: CRDTState?, effect: QueryEffect): QueryResult
    fun update(event: Event<P>, effect: QueryEffect): CRDTState?
}
