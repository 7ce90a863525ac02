/*
 * Declares the labels, date, colors and extra title links a hub card shows, and maps eleven item
 * types to it through fromItem. articleType, authorLabel and resolverType default to null, so an
 * implementation overrides them only when its item has such data. eyeletLabel and titleLabel must
 * always be non-null.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.ArticleItem
import it.mediaset.rtiuikitcore.model.graphql.item.ContestantItem
import it.mediaset.rtiuikitcore.model.graphql.item.DossierItem
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.GenericItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.item.RecipeItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toItemHubCardViewModel

import java.util.Date
import it.mediaset.rtiuikitcore.type.ArticleType

/**
 * Hub Horizontal Card UI Model as a View.ViewModel designed for the MVVM pattern.
 */
interface ItemHubCardViewModel : ViewModel {
    val item: IItem

    val articleType: ArticleType?
        get() = null


    val date: Date?

    val eyeletLabel: String

    val titleLabel: String

    val authorLabel: String?
        get() = null

    val descriptionLabel: String?

    override val serviceId: String?

    val resolverType: String?
        get() = null

    val cardBorderColor: String?

    val customTextColor: String?

    val customCardColor: String?

    val cardAdditionalTitles: List<VisualLink>

    companion object {
        // Each branch calls toItemHubCardViewModel on the smart-cast type, so the conversion used
        // depends on the matched class. Unlisted types, HtmlItem among them, return null, and
        // supporting another item type takes a new branch here.
        fun fromItem(model: IItem): ItemHubCardViewModel? = when (model) {
            is ArticleItem -> model.toItemHubCardViewModel()
            is VideoItem -> model.toItemHubCardViewModel()
            is GalleryItem -> model.toItemHubCardViewModel()
            is GenericItem -> model.toItemHubCardViewModel()
            is DossierItem -> model.toItemHubCardViewModel()
            is RecipeItem -> model.toItemHubCardViewModel()
            is PlaceholderItem -> model.toItemHubCardViewModel()
            is PodcastItem -> model.toItemHubCardViewModel()
            is StationItem -> model.toItemHubCardViewModel()
            is PollItem -> model.toItemHubCardViewModel()
            is ContestantItem -> model.toItemHubCardViewModel()

            else -> null
        }
    }
}
