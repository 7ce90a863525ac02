@file:JvmName("QueryStatesMappers")

package com.welredor.android.engine.model

import com.welredor.queryengine.queries.QueryStates

/**
 * The segments the user is in, as the query states give them.
 */
fun queryStateSegments(states: QueryStates): List<String> = states.segments.toList()

/**
 * The ids of the queries that have a state.
 */
fun queryStateKeysFromQueryStates(states: QueryStates): List<String> = states.states.keys.toList()
