package com.welredor.queryengine.queries

/**
 * Negate a boolean (where casting will succeed)
 */
private object NotBooleanIdFunction : (Any?) -> Any? {
    /**
     * Null input gives false rather than true; non-Boolean input throws on the cast.
     */
    override fun invoke(p1: Any?): Any? = p1?.let { !(it as Boolean) } ?: false
}
