/*
 * Lists the three lightening card variants; declaration order fixes each constant's ordinal.
 */
package it.mediaset.rtiuikitnews.view.compose.card

/**
 * Size variant of the lightening card: the opening (4:5) card or the big (1:1) and small (16:9)
 * boxes.
 */
enum class LighteningCardSize {
    OPENING_SMALL,
    BOX_BIG,
    BOX_SMALL,
}
