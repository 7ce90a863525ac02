/*
 * Holds a mutable environment for query evaluation: callers assign the public vars, and each
 * QueryEffect getter returns whatever was last assigned, so later assignments change what queries
 * see. flags reads segmentMap, activeCodes is rebuilt from segments on each call, and currentTime
 * asks the clock afresh each time rather than caching a value.
 */
package com.welredor.queryengine.queries

import time.UnixTimeProvider

class DefaultQueryEffect(private val clock: UnixTimeProvider) : QueryEffect {

    var properties = mapOf<String, Map<String, Any?>>()
    var segments = mapOf<String, Any?>()
    var traits = mapOf<String, Any?>()
    var view: String? = null
    var sessionId: String? = null
    var segmentMap = mapOf<String, Map<String, Boolean>>()
    var lookalikeModels = mapOf<String, Map<String, Map<String, Double>>>()
    /**
     * Defaults to a no-op, so any segment activation a query triggers is dropped until a callback
     * is assigned.
     */
    var setSegmentActivation: (String, String, String) -> Unit = { _, _, _ -> }

    override fun sessionId(): String? = sessionId

    override fun currentTime(): Long {
        return clock().toLong()
    }

    override fun properties(): Map<String, Map<String, Any?>> {
        return properties
    }

    override fun traits(): Map<String, Any?> {
        return traits
    }

    override fun segments(): Map<String, Any?> {
        return segments
    }

    override fun segmentActivator(): (String, String, String) -> Unit {
        return setSegmentActivation
    }

    override fun flags(): Map<String, Map<String, Boolean>> = segmentMap

    /**
     * A segments value that is not a List becomes an empty list; e.g. {"a" to listOf("x"), "b" to
     * 3} yields {"a" to ["x"], "b" to []}.
     */
    @Suppress("UNCHECKED_CAST")
    override fun activeCodes(): Map<String, List<String>> =
        segments.mapValues { (it.value as? List<String>).orEmpty() }

    override fun lookalikeModels(): Map<String, Map<String, Map<String, Double>>> = lookalikeModels

    override fun view(): String? {
        return view
    }

    /**
     * The settable view, the same as view(); view queries read it.
     */
    override val currentView: String?
        get() = view
}
