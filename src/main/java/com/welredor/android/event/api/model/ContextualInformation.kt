package com.welredor.android.event.api.model

import com.squareup.moshi.Json

/**
 * The contextual segmentation of a page: its cohorts and, by ad server, its activations.
 */
data class ContextualInformation(
    @Json(name = "cohorts")
    val cohorts: List<String>? = null,
    @Json(name = "activations")
    val activations: Map<String, List<String>>? = null,
)
