/*
 * Describes per-model first-party weights.
 */
package com.welredor.android.engine.model

import com.squareup.moshi.Json

/**
 * The lookalike models of a workspace: for each model, the weight of each first-party code.
 */
data class LookalikeData(
    @Json(name = "models")
    val models: List<Model> = emptyList(),
) {
    data class Model(
        @Json(name = "id")
        val id: String,
        @Json(name = "1p")
        val firstParty: Map<String, Double> = emptyMap(),
    )
}
