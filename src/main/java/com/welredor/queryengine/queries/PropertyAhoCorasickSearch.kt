package com.welredor.queryengine.queries

/**
 * Match property values using aho-corasick with a schema of a struct
 */
private class PropertyAhoCorasickSearch(
    private val identifier: FSMIdentifier,
    private val predicates: Predicates<Any?>,
    private val list: List<String>,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // A property that is missing or cannot be read as a string gives false, never a search.
        val property = predicates.resolveProperty(list, p1)

        return property?.let(predicates::asString)?.let { value ->
            predicates.ahoCorasickMatches(identifier, value)
        } ?: false
    }
}
