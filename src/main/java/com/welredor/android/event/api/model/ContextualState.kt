package com.welredor.android.event.api.model

import com.squareup.moshi.Json

/**
 * What the server knows of a page: whether it still has to be segmented, and what it holds so far.
 */
data class ContextualState(
    @Json(name = "segmentation_required")
    val segmentationRequired: Boolean = false,
    @Json(name = "cohorts")
    val cohorts: List<String>? = null,
    @Json(name = "activations")
    val activations: Map<String, List<String>>? = null,
)
