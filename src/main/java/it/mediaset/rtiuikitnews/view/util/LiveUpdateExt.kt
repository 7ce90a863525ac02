/*
 * Orders live updates by datetime. When selectFirst is set and no item is selected yet, it marks
 * the first item selected and all others unselected.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.util.SortingType

internal fun List<LiveUpdate>.sortBy(sortingType: SortingType, selectFirst: Boolean): List<LiveUpdate> {
    val updatesItems = when (sortingType) {
        SortingType.NEWEST_FIRST -> sortedByDescending { it.datetime }
        SortingType.OLDEST_FIRST -> sortedBy { it.datetime }
    }

    // Any existing selection is left untouched.
    if (updatesItems.any { it.isSelected } || !selectFirst) {
        return updatesItems
    }

    // For example, three updates emit true, false and false.
    updatesItems.forEachIndexed { index, liveUpdate ->
        liveUpdate.isSelectedFlow.tryEmit(
            value = index == 0,
        )
    }

    return updatesItems
}
