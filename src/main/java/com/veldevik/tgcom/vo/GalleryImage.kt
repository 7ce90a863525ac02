/*
 * Gallery image where url is required; agency, imagePreview and caption default to null.
 */
package com.veldevik.tgcom.vo

data class GalleryImage(
    val url: String,
    val agency: String? = null,
    val imagePreview: Int? = null,
    val caption: String? = null
)
