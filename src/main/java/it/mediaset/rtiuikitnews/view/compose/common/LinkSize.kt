/*
 * Enumerates the label sizes a link button can be drawn at.
 */
package it.mediaset.rtiuikitnews.view.compose.common

/**
 * Text size of a link button: small, medium (regular or medium weight) and big label styles.
 */
enum class LinkSize {
    SMALL,
    MEDIUM,
    MEDIUM_BOLD,
    BIG,
}
