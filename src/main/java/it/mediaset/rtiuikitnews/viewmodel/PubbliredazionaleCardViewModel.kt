/*
 * Defines the fields of a card that carries a sponsored-content label, plus a factory that accepts
 * three kinds of item: any IArticleSourceItem, a GenericItem or a PodcastItem. Each kind is mapped
 * by its own toPubbliredazionaleCardViewModel overload, and other items yield null.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.GenericItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toPubbliredazionaleCardViewModel

interface PubbliredazionaleCardViewModel : ViewModel {
    val item: IItem

    val image: IImage?
    val eyelet: String?
    val title: String?
    val cardTemplate: CardTemplate?
    val cardBorderColor: String?
    val customCardColor: String?
    val customTextColor: String?
    val sponsoredContentLabel: String?

    companion object {
        fun fromItem(model: IItem): PubbliredazionaleCardViewModel? {
            // Branches are tried from top to bottom, so an item that is both an IArticleSourceItem
            // and a GenericItem or PodcastItem takes the first, interface-based mapping.
            return when (model) {
                is IArticleSourceItem -> model.toPubbliredazionaleCardViewModel()
                is GenericItem -> model.toPubbliredazionaleCardViewModel()
                is PodcastItem -> model.toPubbliredazionaleCardViewModel()
                else -> null
            }
        }
    }
}
