/*
 * Defines three read-later box kinds: ARTICLE, GALLERY and VIDEO, carrying no data.
 */
package it.mediaset.rtiuikitnews.view.compose.card

enum class ReadLaterBoxType {
    ARTICLE,
    GALLERY,
    VIDEO
}
