package it.mediaset.rtiuikitnews.view.compose.card

/**
 * Enum per identificare il tipo di variant del BoxItem
 */
enum class BoxItemVariantType {
    SOFT_NEWS,
    LISTING,
    RANKING,
    /**
     * Use when the BoxItem has no specific variant.
     */
    NONE
}
