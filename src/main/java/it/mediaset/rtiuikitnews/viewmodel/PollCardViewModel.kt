/*
 * Defines the fields a poll card reads, plus a factory that maps a generic IItem onto them. Both a
 * PollItem and a PlaceholderItem are converted, each by its own toPollCardViewModel overload.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.other.PollOption
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toPollCardViewModel

interface PollCardViewModel : ViewModel {
    val item: IItem

    val id: String?
    val title: String?
    val eyelet: String?
    val status: String?
    val maximumResponses: Int?
    val options: Array<PollOption>?

    companion object {
        fun fromItem(model: IItem): PollCardViewModel? {
            // Any other item type yields null instead of an exception, so the caller must check
            // the result.
            return when (model) {
                is PollItem -> model.toPollCardViewModel()
                is PlaceholderItem -> model.toPollCardViewModel()
                else -> null
            }
        }
    }
}
