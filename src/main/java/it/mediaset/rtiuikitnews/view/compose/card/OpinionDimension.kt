/*
 * Lists the two box sizes, big and small, for an opinion card.
 */
package it.mediaset.rtiuikitnews.view.compose.card

internal enum class OpinionDimension {
    BOX_BIG,
    BOX_SMALL
}
