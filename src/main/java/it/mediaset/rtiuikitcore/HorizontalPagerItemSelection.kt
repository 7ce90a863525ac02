/*
 * Carries the collection id and index of an item selected in a horizontal pager.
 */
package it.mediaset.rtiuikitcore

data class HorizontalPagerItemSelection(
    val collectionId: String = "",
    val index: Int,
) : GenericAdditionalInfo()
