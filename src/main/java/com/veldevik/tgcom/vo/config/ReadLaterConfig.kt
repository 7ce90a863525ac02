/*
 * Read-later endpoint URL and page size; size is nullable, so the key may be absent.
 */
package com.veldevik.tgcom.vo.config

import com.google.gson.annotations.SerializedName

data class ReadLaterConfig(
    @SerializedName("url")
    val url: String,
    @SerializedName("size")
    val pageSize: Long?
)
