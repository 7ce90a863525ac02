/*
 * Pairs one CRDT state with an optional list of offset strings for kotlinx serialization, under
 * the short keys s and cm.
 */
package com.welredor.queryengine.state.jvm

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StateWithOffsets(
    @SerialName("s")
    @Serializable(CRDTStateSerializer::class)
    val state: CRDTState,
    @SerialName("cm")
    val offsets: List<String>? = null,
)
