package com.welredor.queryengine.queries

/**
 * Stub monoid: [identity] returns null and [combine] throws.
 */
class QueryMonoidPlaceholder : QueryMonoid<Any?> {
    override fun identity(): Any? = null
    /**
     * combine throws even on two identities, so only identity can be used.
     */
    override fun combine(x: Any?, y: Any?): Any? = throw NullPointerException()
}
