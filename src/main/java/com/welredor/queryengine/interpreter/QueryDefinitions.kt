/*
 * Holds a decoded query set: named top-level calls plus lookup lists and maps. Only
 * ahoCorasickLookup and subexpressionsLookup may be missing from the JSON, in which case they
 * become null.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.Serializable

@Serializable
data class QueryDefinitions(
    val queries: Map<String, QJson.FunctionCall>,
    val literalsLookup: List<String>,
    val eventsLookup: List<String>,
    val propertiesLookup: List<List<String>>,
    val ahoCorasickLookup: List<List<Map<String, Int>>>? = null,
    val eventSegments: Map<String, List<String>>,
    val stateSyncReplays: List<String>,
    val subexpressionsLookup: List<QJson>? = null
)
