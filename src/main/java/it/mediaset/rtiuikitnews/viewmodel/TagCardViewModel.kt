/*
 * Defines a card that holds an optional array of tag strings, plus a factory that builds it only
 * from a PlaceholderItem and returns null for every other item.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toTagCardViewModel

interface TagCardViewModel : ViewModel {
    val item: IItem

    val tags: Array<String>?

    companion object {
        fun fromModel(model: IItem): TagCardViewModel? {
            return when(model){
                is PlaceholderItem -> model.toTagCardViewModel()
                else -> null
            }
        }
    }
}
