/*
 * Defines the quote text, author and styling that a quote card reads, plus a factory that builds
 * one only from a QuoteItem, through toQuoteCardViewModel.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.QuoteItem
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toQuoteCardViewModel

interface QuoteCardViewModel : ViewModel {
    val item: IItem

    val quoteContentLabel: String?
    val quoteAuthorLabel: String?
    val cardTemplate: CardTemplate?
    val cardBorderColor: String?
    val customCardColor: String?
    val customTextColor: String?

    companion object {
        fun fromItem(model: IItem): QuoteCardViewModel? {
            // Every other item type returns null, which leaves the caller to decide whether to
            // skip the card.
            return when (model) {
                is QuoteItem -> model.toQuoteCardViewModel()
                else -> null
            }
        }
    }
}
