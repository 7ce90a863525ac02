/*
 * Immutable value with a required id and nullable text fields plus an optional tag list; @Keep
 * stops code shrinking from removing or renaming it.
 */
package com.veldevik.tgcom.vo

import androidx.annotation.Keep

@Keep
data class NetSearchPost(
    val id: String,
    val prjinstid: String?,
    val prjname: String?,
    val prjcontent: String?,
    val title: String?,
    val description: String?,
    val section: String?,
    val creationdate: String?,
    val link: String?,
    val type: String?,
    val thumbnailsrc: String?,
    val url_web: String?,
    val tags: List<String>?,
)
