/*
 * Gallery presentation modes; in these collectors only FULLSCREEN triggers zoom reset and
 * orientation tracking.
 */
package it.mediaset.rtiuikitnews.view.compose.card

internal enum class GalleryType {
    COMPAT,
    FULLSCREEN,
    DEFAULT
}
