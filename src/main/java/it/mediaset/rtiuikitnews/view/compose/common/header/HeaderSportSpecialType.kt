/*
 * Enumerates the three header display variants a caller can choose from.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

enum class HeaderSportSpecialType {
    DEFAULT,
    COLLAPSIBLE,
    HIDE_SHOW
}
