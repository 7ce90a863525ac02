package it.mediaset.rtiuikitnews.view.compose.card

/**
 * Size variants of a slider item box.
 */
enum class SliderItemDimension {
    /**
     * The order is not by size: SMALL sits between LARGE and BIG, so ordinal comparisons don't
     * rank sizes.
     */
    LARGE, SMALL, BIG
}
