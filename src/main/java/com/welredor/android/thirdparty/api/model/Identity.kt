/*
 * Tag and id string pair, both required, converted to JSON through Moshi.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Identity(
    val tag: String,
    val id: String
)
