/*
 * Helpers for showing IItem lists in a Compose lazy list.
 */
package it.mediaset.rtiuikitcore.utils.graph

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.type.CardFlag

val IItem.isSelected: Boolean
    get() = cardAttributes?.flags?.contains(CardFlag.SELECTED) == true

fun LazyListScope.itemsIndexedWithKey(
    itemList: List<IItem>,
    itemContent: @Composable LazyItemScope.(index: Int, item: IItem) -> Unit
) {
    // Keys must be unique in a lazy list, so no two items in itemList may share the same toString
    // text.
    items(
        count = itemList.size,
        key = { index -> itemList[index].key() },
        contentType = { null }

    ) { index ->
        itemContent(index, itemList[index])
    }
}

internal fun IItem.key() = toString()
