/*
 * Maps page identifier strings from configuration JSON, one per app section, each read from the
 * key named in its annotation.
 */
package com.veldevik.tgcom.vo.config

import com.google.gson.annotations.SerializedName

data class PageID(
    @SerializedName("breakingNews")
    val breakingNews: String,
    @SerializedName("dailyNews")
    val dailyNews: String,
    @SerializedName("homepage")
    val homepage: String,
    @SerializedName("lastNews")
    val lastNews: String,
    @SerializedName("lateralMenu")
    val lateralMenu: String,
    @SerializedName("softNews")
    val softNews: String,
    @SerializedName("video24")
    val video24: String
)
