package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Match property values using aho-corasick with a schema of a struct
 */
private class PropertyObjectAhoCorasickSearch(
    private val identifier: FSMIdentifier,
    private val predicates: Predicates<Any?>,
    private val list: List<String>,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Unlike the resolveProperty variant, the input must be a PropertyObject or null; any
        // other type throws on the cast.
        return (p1 as PropertyObject<*>?)?.resolve(list)
            ?.let(predicates::asString)
            ?.let { predicates.ahoCorasickMatches(identifier, it) }
            ?: false
    }
}
