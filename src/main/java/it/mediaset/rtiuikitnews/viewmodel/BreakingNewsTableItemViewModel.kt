/*
 * Holds the title, time, image, template and isUltimora flag for one row of a breaking-news table.
 * fromItem maps an ArticleItem or a PollItem through its toBreakingNewsTableItemViewModel overload
 * and returns null for every other item, so rows exist only for those two types.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.ArticleItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toBreakingNewsTableItemViewModel

interface BreakingNewsTableItemViewModel : ViewModel {

    val cardTitle: String?
    val time: String?
    val isUltimora: Boolean
    val cardImage: IImage?
    val template: CardTemplate?

    companion object {

        fun fromItem(model: IItem): BreakingNewsTableItemViewModel? {
            return when (model) {
                is ArticleItem -> model.toBreakingNewsTableItemViewModel()
                is PollItem -> model.toBreakingNewsTableItemViewModel()
                else -> null
            }
        }
    }
}
