package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QueryDefinitions
import kotlinx.serialization.Serializable

/**
 * A workspace's project as the state sync script carries it: its query definitions, and for each
 * query id the checksum of its definition.
 */
@Serializable
data class ProjectDefinition(
    val queryDefinitions: QueryDefinitions,
    val keys: Map<String, String>,
)
