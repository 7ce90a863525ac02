/*
 * Wraps a placeholder item for a page heading card, exposing only its resolver parameters.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toPageHeadingCardViewModel

interface PageHeadingCardViewModel : ViewModel {
    val item: IItem

    val resolverParams: Array<KeyValue>?

    companion object {

        // Every PlaceholderItem is converted regardless of resolver type; other items give null.
        fun fromItem(model: IItem): PageHeadingCardViewModel? = when (model) {
            is PlaceholderItem -> model.toPageHeadingCardViewModel()
            else -> null
        }
    }
}
