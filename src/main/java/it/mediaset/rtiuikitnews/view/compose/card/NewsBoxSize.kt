/*
 * Enumerates the six size variants a NewsBox card can take.
 */
package it.mediaset.rtiuikitnews.view.compose.card

/**
 * Possible NewsBox sizes.
 */
enum class NewsBoxSize {
    BIG,
    SMALL,
    MINI,
    LISTING_MINI,
    RANKING_MINI,
    SOFT_NEWS
}
