/*
 * Implements the external query interface with no working path: update and evaluate both throw
 * NullPointerException on every call.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.state.CRDTState

class ExternalQueryStub : ExternalQuery<Any?> {

    override fun update(
        effect: Event<Any?>,
        queryEffects: QueryEffect
    ): CRDTState? {
        throw NullPointerException()
    }

    override fun evaluate(
        value: CRDTState?,
        queryEffects: QueryEffect
    ): QueryResult {
        throw NullPointerException()
    }
}
