package com.welredor.queryengine.queries

/**
 * Stub query: [evaluate] throws, [monoid] and [delta] return null.
 */
class QueryPlaceholder : Query<Any?, Any?> {
    /**
     * evaluate always throws and monoid and delta return null, so any real use of this stub fails
     * at once.
     */
    override fun evaluate(effect: QueryEffect, state: Any?): QueryResultType = throw NullPointerException()
    override fun monoid(): QueryMonoid<Any?> = absent()
    override fun delta(): QueryDelta<Any?, Any?> = absent()

    // Yields null without a runtime null check
    @Suppress("UNCHECKED_CAST")
    private fun <T> absent(): T = null as T
}
