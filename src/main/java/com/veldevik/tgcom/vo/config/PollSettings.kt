/*
 * Poll endpoint paths whose property names are themselves the JSON keys, kept from renaming by
 * @Keep.
 */
package com.veldevik.tgcom.vo.config

import androidx.annotation.Keep

@Keep
data class PollSettings (
    val basePath: String,
    val vote: String,
    val result: String
)
