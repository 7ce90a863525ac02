/*
 * Suffixes appended to a brand reference to form each logo asset key.
 */
package it.mediaset.rtiuikitnews.view.compose.util

internal enum class BrandReferenceLogoType(val suffix: String) {
    HEADER("_logo_header"),
    FOOTER("_logo_footer"),
    EYELET("_logo_eyelet")
}
