/*
 * JSON model of a reaction: a list of segment names, which defaults to an empty list.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.Json

/**
 * The segments that an ad server reacts to.
 */
data class Reaction(
    @Json(name = "segments")
    val segments: List<Segment> = emptyList(),
) {
    data class Segment(
        @Json(name = "segment")
        val segment: String,
    )
}
