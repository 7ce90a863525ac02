package it.mediaset.rtiuikitnews.view.compose.common.header

/**
 * Different sizes of header.
 */
enum class HeaderSize {
    SMALL,
    MEDIUM,
    LARGE,
}
