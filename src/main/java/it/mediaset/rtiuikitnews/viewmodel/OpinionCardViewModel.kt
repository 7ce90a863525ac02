/*
 * Holds what an opinion card displays, including separate main and author images and an optional
 * card template, and builds it from an item.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toOpinionCardViewModel

interface OpinionCardViewModel : ViewModel {
    val item: IItem

    val cardBorderColor: String?
    val customCardColor: String?
    val customTextColor: String?
    val image: IImage?
    val authorImage: IImage?
    val title: String?
    val authorLabel: String?
    val eyelet: String?
    val cardTemplate: CardTemplate?

    companion object {

        // IArticleSourceItem is tested first, so an item matching both it and PodcastItem uses
        // that mapper; anything else returns null.
        fun fromItem(model: IItem): OpinionCardViewModel? = when (model) {
            is IArticleSourceItem -> model.toOpinionCardViewModel()
            is PodcastItem -> model.toOpinionCardViewModel()
            else -> null
        }
    }
}
