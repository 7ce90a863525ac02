/*
 * Lists the three kinds of podcast card that a caller can choose from.
 */
package it.mediaset.rtiuikitnews.view.compose.card

enum class PodcastCardType {
    ACTIVE,
    ACTIVE_COMPAT,
    INACTIVE,
}
