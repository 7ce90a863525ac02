/*
 * Describes a breaking-news card and builds one from an item. fromItem accepts only a BreakingItem
 * or an HtmlItem, passes each to its own toBreakingNewsItemViewModel overload, and returns null
 * for anything else.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.BreakingItem
import it.mediaset.rtiuikitcore.model.graphql.item.HtmlItem
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toBreakingNewsItemViewModel

interface BreakingCardViewModel : ViewModel {
    val item: IItem


    /**
     * Of the declared values, only item and isUltimOra are non-null.
     */
    val cardTitle: String?
    val template: CardTemplate?
    val time: String?
    val isUltimOra: Boolean

    companion object {
        fun fromItem(model: IItem): BreakingCardViewModel? {
            return when (model) {
                is BreakingItem -> model.toBreakingNewsItemViewModel()
                is HtmlItem -> model.toBreakingNewsItemViewModel()
                else -> null
            }
        }
    }
}
