/*
 * The engine reads event fields through the two resolve methods: resolve walks the property tree
 * along a path, and resolveAll also exposes the name.
 */
package com.welredor.android.engine.model

import com.squareup.moshi.Json

/**
 * An event as the state sync engine takes it: its name and its properties, which the queries
 * read by path.
 */
data class Event(
    @Json(name = "name")
    override val name: String,
    @Json(name = "properties")
    val properties: Map<String, Any?> = emptyMap(),
) : com.welredor.queryengine.Event<Any> {

    /**
     * Each key descends one map level; a missing key or a non-map node yields null. For example,
     * a.b on {a:{b:1}} gives 1 and a.b.c gives null, while an empty path returns the whole
     * property map.
     */
    override fun resolve(properties: List<String>): Any? =
        properties.fold<String, Any?>(this.properties) { node, key -> (node as? Map<*, *>)?.get(key) }

    /**
     * Only the exact path name reads the event name, so a property called name can be reached
     * through resolve but not through resolveAll.
     */
    override fun resolveAll(properties: List<String>): Any? =
        if (properties == listOf("name")) name else resolve(properties)
}
