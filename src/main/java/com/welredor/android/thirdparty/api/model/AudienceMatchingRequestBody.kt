/*
 * Request payload holding a list of identities, converted to JSON by a generated Moshi adapter.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudienceMatchingRequestBody(
    val identities: List<Identity>
)
