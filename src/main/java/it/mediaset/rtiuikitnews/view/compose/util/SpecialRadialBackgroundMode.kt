/*
 * Picks the horizontal anchor for the centre of the special radial background.
 */
package it.mediaset.rtiuikitnews.view.compose.util

/**
 * Where the centre of the special radial background sits: in the middle, or towards the left or
 * right edge.
 */
enum class SpecialRadialBackgroundMode {
    CENTER,
    LEFT,
    RIGHT,
}
