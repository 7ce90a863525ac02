/*
 * Adapts queries to the external query interface: update sends the event through deltaQuery's
 * delta, while evaluate extracts the state through query's delta and hands that value to
 * resultFunction.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.state.CRDTState

class MakeQueryExternalQuery(
    private val deltaQuery: Query<Any?, Any?>,
    private val resultFunction: MakeQueryResult,
    private val query: Query<Any?, Any?>
) : ExternalQuery<Any?> {
    override fun update(
        effect: Event<Any?>,
        queryEffects: QueryEffect
    ): CRDTState? =
        deltaQuery.delta().update(effect, queryEffects)

    override fun evaluate(
        value: CRDTState?,
        queryEffects: QueryEffect
    ): QueryResult {
        val value =
            query
                .delta()
                .extract(
                    value,
                    queryEffects
                )
        // resultFunction evaluates its own query on the extracted value and wraps the boolean in a
        // QueryResult.
        return resultFunction(queryEffects, value) as QueryResult
    }
}
