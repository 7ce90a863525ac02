/*
 * Merges each live update's selection flow into one flow that maps list position to its latest
 * selected flag, emitting again whenever any update's flag changes.
 */
package it.mediaset.rtiuikitnews.view.compose.util

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * No map is emitted until every update's flow has produced a value; keys run from zero up in list
 * order.
 */
internal fun List<LiveUpdate>.getIndexSelectionFlow(): Flow<Map<Int, Boolean>> =
    combine(map { it.isSelectedFlow }) { booleans ->
        booleans.mapIndexed { index, isSelected -> index to isSelected }.toMap()
    }
