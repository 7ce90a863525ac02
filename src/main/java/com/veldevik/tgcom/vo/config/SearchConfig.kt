/*
 * Holds the search endpoint URL, read from the JSON key url.
 */
package com.veldevik.tgcom.vo.config

import com.google.gson.annotations.SerializedName

data class SearchConfig(
    @SerializedName("url")
    val url: String
)
