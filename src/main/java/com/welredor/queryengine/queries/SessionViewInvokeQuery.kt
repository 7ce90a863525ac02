/*
 * Evaluates an inner query on session-scoped state: the stored payload is used only when its uuid
 * is non-null and equals keyGetter's result for the effect; otherwise the inner query sees its
 * monoid identity.
 */
package com.welredor.queryengine.queries

class SessionViewInvokeQuery(
    private val monoid: SessionViewInvokeQueryMonoid,
    private val delta: SessionViewInvokeQueryDelta,
    private val inner: Query<Any?, Any?>,
    private val keyGetter: (QueryEffect) -> String?
) : Query<Queries.SessionViewQueryState<Any?>, Any?> {

    override fun monoid() = monoid

    override fun delta() = delta

    override fun evaluate(effect: QueryEffect, state: Queries.SessionViewQueryState<Any?>): QueryResultType =
        inner.evaluate(
            effect,
            when (state.uuid != null && state.uuid == keyGetter(effect)) {
                true -> state.payload
                false -> inner.monoid().identity()
            }
        )
}
