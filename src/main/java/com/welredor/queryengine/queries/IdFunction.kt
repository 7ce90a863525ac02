package com.welredor.queryengine.queries

/**
 * Always return the given value unchanged
 */
private object IdFunction : (Any?) -> Any? {
    /**
     * Used where a step must pass its input through unchanged, null included.
     */
    override fun invoke(p1: Any?): Any? = p1
}
