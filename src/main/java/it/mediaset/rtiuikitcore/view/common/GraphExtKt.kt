/*
 * Helpers that drop or detect AdvItem and AdvBaseItem instances among IItem values.
 */
package it.mediaset.rtiuikitcore.view.common

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvItem

fun List<IItem>.filterOutUnmanagedItems(): List<IItem> {
    return filterNot { it is AdvItem }
}

/**
 * Unlike filterOutUnmanagedItems, this also rejects AdvBaseItem instances.
 */
fun IItem.isNotAdv(): Boolean {
    return this !is AdvItem && this !is AdvBaseItem
}
