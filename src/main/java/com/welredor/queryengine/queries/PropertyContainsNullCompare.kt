/*
 * Matches only elements that are null.
 */
package com.welredor.queryengine.queries

private object PropertyContainsNullCompare : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = p1 == null
}
