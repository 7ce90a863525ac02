package com.welredor.queryengine.queries

class SessionViewInvokeQueryMonoid(
    private val empty: Queries.SessionViewQueryState<Any?>,
    private val inner: Query<Any?, Any?>
) : QueryMonoid<Queries.SessionViewQueryState<Any?>> {

    override fun identity(): Queries.SessionViewQueryState<Any?> = empty

    /**
     * A y with a null uuid matches no session, like the identity, so x is kept. Otherwise the
     * result takes y's uuid; x's payload is kept only if its uuid is non-null and equals y's, so a
     * new session discards the earlier payload.
     */
    override fun combine(
        x: Queries.SessionViewQueryState<Any?>,
        y: Queries.SessionViewQueryState<Any?>
    ): Queries.SessionViewQueryState<Any?> = if (y.uuid == null) x else Queries.SessionViewQueryState(
        y.uuid,
        inner.monoid().combine(
            when (x.uuid != null && x.uuid == y.uuid) {
                true -> x.payload
                false -> inner.monoid().identity()
            },
            y.payload
        )
    )
}
