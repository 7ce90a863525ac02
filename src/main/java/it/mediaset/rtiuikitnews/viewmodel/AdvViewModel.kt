/*
 * Wraps an AdvBaseItem as an ItemViewModel and copies its id, service id and card link when it is
 * built; fromModel returns null for any IItem that is not an AdvBaseItem.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.viewmodel.ItemViewModel

/**
 * [ItemViewModel] class for [AdvBaseItem] model class.
 */
data class AdvViewModel(override val item: AdvBaseItem) : ItemViewModel {

    /**
     * Falls back from id to serviceId and then to an empty string, so reusableID is never null.
     */
    override val reusableID: String = item.id ?: item.serviceId ?: ""

    override val serviceId: String? = item.serviceId

    override val link: Link? = item.cardLink

    companion object {
        fun fromModel(item: IItem): AdvViewModel? {
            return when (item) {
                is AdvBaseItem -> AdvViewModel(item = item)
                else -> null
            }
        }
    }
}
