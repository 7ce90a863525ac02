/*
 * Two internal card sizes: a big box and a small box.
 */
package it.mediaset.rtiuikitnews.view.compose.card

internal enum class FotoLookCardSize {
    BOX_BIG, BOX_SMALL
}
