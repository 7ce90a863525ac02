/*
 * Holds one query's saved snapshot: its checksum, CRDT state, evaluated result and activations,
 * serializable with kotlinx.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import kotlinx.serialization.Serializable

/**
 * The state field uses a custom serializer and falls back to CRDTState.empty when it is absent.
 */
@Serializable
public data class QueryState(
    public val checksum: String,
    @Serializable(with = CRDTStateSerializer::class)
    public val state: CRDTState = CRDTState.empty,
    public val result: QueryResult,
    public val activations: Map<String, Set<String>>,
)
