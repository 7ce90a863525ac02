package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.state.CRDTState

class MakeQueryExternalQuery(
    private val deltaQuery: Query<Any?, Any?>,
    private val resultFunction: MakeQueryResult,
    private val query: Query<Any?, Any?>
) : ExternalQuery<Any?> {
    /**
     * State is built by deltaQuery, while result reads it through query's delta, so both must
     * agree on the state layout.
     */
    override fun applyEvent(
        effect: Event,
        queryEffects: QueryEffectDefault
    ): CRDTState? =
        deltaQuery.getDelta().applyEvent(effect, queryEffects)

    override fun result(
        value: CRDTState?,
        queryEffects: QueryEffectDefault
    ): QueryResult {
        val value =
            query
                .getDelta()
                .summarize(
                    value,
                    queryEffects
                )
        // resultFunction returns a QueryResult already; the cast only narrows its declared type.
        return resultFunction(queryEffects, value) as QueryResult
    }
}
