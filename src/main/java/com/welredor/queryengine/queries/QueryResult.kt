/*
 * Wraps a single boolean query outcome in a serializable data class.
 */
package com.welredor.queryengine.queries

import kotlinx.serialization.Serializable

@Serializable
data class QueryResult(val result: Boolean)
