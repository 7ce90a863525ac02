/*
 * Chooses the quote card's text style and the end padding of its info text.
 */
package it.mediaset.rtiuikitnews.view.compose.card

internal enum class QuoteCardSize {
    OPENING_SMALL,
    BOX_BIG,
    COMPAT,
}
