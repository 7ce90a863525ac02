/*
 * Holds UI kit settings parsed from JSON by Gson, with SerializedName mapping keys such as
 * base_url to Kotlin properties.
 */
package com.veldevik.tgcom.vo.config

import com.google.gson.annotations.SerializedName

data class UIKitConfig(
    @SerializedName("base_url")
    val baseUrl: String,
    @SerializedName("image_engines")
    val imageEngines: Map<String, String>?,
    @SerializedName("assets")
    val assets: Map<String, String>?,
    @SerializedName("usePersistedQueries")
    val usePersistedQueries: Boolean,
    @SerializedName("useGetMethodAllQueries")
    val useGetMethodAllQueries: Boolean,
    @SerializedName("useGetMethodPersistedQueries")
    val useGetMethodPersistedQueries: Boolean
)
