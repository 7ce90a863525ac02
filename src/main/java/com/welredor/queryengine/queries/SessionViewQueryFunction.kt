/*
 * Wraps any query into a session view whose query, monoid and delta all share the same inner query
 * and key getter; path and window go to the delta for key matching and time bucketing.
 */
package com.welredor.queryengine.queries

internal class SessionViewQueryFunction(
    private val queries: Queries<*>,
    private val keyGetter: (QueryEffect) -> String?,
    private val path: List<String>,
    private val window: Int
) : (Query<Any?, Any?>) -> Query<*, *> {

    override fun invoke(query: Query<Any?, Any?>): Query<*, *> {
        // This identity with a null uuid becomes the session monoid's identity, the same value
        // extract returns for empty state.
        val emptyInner = query.monoid().identity()
        return SessionViewInvokeQuery(
            monoid = SessionViewInvokeQueryMonoid(
                empty = Queries.SessionViewQueryState(uuid = null, emptyInner),
                inner = query
            ),
            delta = SessionViewInvokeQueryDelta(
                queries,
                path,
                objectKeyGetter = keyGetter,
                inner = query,
                window = window,
                innerQuery = query,
                stateKeyGetter = keyGetter
            ),
            inner = query,
            keyGetter = keyGetter
        )
    }
}
