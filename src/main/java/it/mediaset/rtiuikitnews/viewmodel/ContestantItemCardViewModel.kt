/*
 * Carries a contestant card's name, image and link together with its item. fromItem converts only
 * a ContestantItem through toContestantItemCardViewModel and returns null for all other items.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.ContestantItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toContestantItemCardViewModel

interface ContestantItemCardViewModel : ViewModel {
    val item: IItem

    /**
     * Name, image and link are all nullable, so a card may lack any of them.
     */
    val name: String?
    val image: IImage?
    val cardLink: Link?
    companion object {
        fun fromItem(model: IItem): ContestantItemCardViewModel? {
            return when (model) {
                is ContestantItem -> model.toContestantItemCardViewModel()
                else -> null
            }
        }
    }
}
