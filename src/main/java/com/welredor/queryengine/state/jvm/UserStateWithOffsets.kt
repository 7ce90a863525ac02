/*
 * Serializes a two-level string-keyed map of CRDT states, each value through CRDTStateSerializer,
 * with optional offset strings, under keys s and cm.
 */
package com.welredor.queryengine.state.jvm

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserStateWithOffsets(
    @SerialName("s")
    val state: Map<String, Map<String, @Serializable(CRDTStateSerializer::class) CRDTState>>,
    @SerialName("cm")
    val offsets: List<String>? = null,
)
