/*
 * Builder and of produce insertion-ordered maps, equality and hash follow the map's contents, and
 * merge combines two property trees key by key.
 */
package com.welredor.android

/**
 * The properties of a tracked event: a map of names to values, which may nest further
 * EventProperties. The enrichment placeholders (ISP_INFO, GEO_INFO, ALCHEMY_TAXONOMY,
 * ALCHEMY_KEYWORDS) stand where the SDK fills in the enriched values before the event is stored.
 */
class EventProperties(val properties: Map<String, Any?>) {

    operator fun get(key: String): Any? = properties[key]

    /**
     * Map equality ignores order, so the same entries in a different order are equal.
     */
    override fun equals(other: Any?): Boolean = other is EventProperties && other.properties == properties

    override fun hashCode(): Int = properties.hashCode()

    override fun toString(): String = "EventProperties($properties)"

    class Builder {
        private val properties = LinkedHashMap<String, Any?>()

        /**
         * Setting a key again replaces its value but keeps the key's first position.
         */
        fun with(key: String, value: Any?): Builder = apply { properties[key] = value }

        /**
         * build copies the map, so later with calls do not change properties already built.
         */
        fun build(): EventProperties = EventProperties(LinkedHashMap(properties))
    }

    companion object {
        @JvmStatic
        val ISP_INFO: String = "{{isp_info}}"

        @JvmStatic
        val GEO_INFO: String = "{{geo_info}}"

        @JvmStatic
        val ALCHEMY_TAXONOMY: String = "{{alchemy_taxonomy}}"

        @JvmStatic
        val ALCHEMY_KEYWORDS: String = "{{alchemy_keywords}}"

        @JvmStatic
        fun of(vararg pairs: Pair<String, Any?>): EventProperties = EventProperties(linkedMapOf(*pairs))

        /**
         * Merges the two sets of properties, nested ones included; where both hold a key, [second]
         * wins. Null when both are null.
         */
        @JvmStatic
        fun merge(first: EventProperties?, second: EventProperties?): EventProperties? = when {
            // When one side is null, the other object itself is returned, not a copy.
            first == null -> second
            second == null -> first
            else -> EventProperties(
                LinkedHashMap(first.properties).apply {
                    second.properties.forEach { (key, value) ->
                        val existing = this[key]
                        // Example: {a:1, n:{x:1, y:2}} merged with {n:{y:3}, b:2} gives {a:1,
                        // n:{x:1, y:3}, b:2}. When only one side holds EventProperties under a
                        // key, second's value replaces it whole.
                        this[key] = if (existing is EventProperties && value is EventProperties) {
                            merge(existing, value)
                        } else {
                            value
                        }
                    }
                }
            )
        }
    }
}
