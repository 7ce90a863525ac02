/*
 * Holds image data read through Apollo as a fragment, with one nested class for each concrete
 * image shape.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Both shape fields are nullable, so code reading an image must check each one for null.
 */
data class ImageFragment(
    val __typename: String,
    val onImage: OnImage?,
    val onImagePlaceholder: OnImagePlaceholder?
) : Fragment.Data {
    /**
     * The url is typed Any, so using it as text needs a cast or conversion.
     */
    data class OnImage(
        val w: Int,
        val h: Int,
        val url: Any,
        val caption: String?,
        val agency: String?,
        val imagePreview: String?,
        val lazy: Boolean?
    )

    data class OnImagePlaceholder(
        val engine: String,
        val type: String,
        val sourceType: String,
        val id: String,
        val r: String,
        val caption: String?,
        val agency: String?,
        val imagePreview: String?,
        val lazy: Boolean?
    )
}
