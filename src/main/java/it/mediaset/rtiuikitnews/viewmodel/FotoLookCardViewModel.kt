/*
 * Describes a photo-style card, with its title, flags, colours, template, image and an optional
 * image count or video duration, and builds one from an item. fromItem checks the same ten item
 * types as the box news card factory, in the same order, and dispatches each to its
 * toFotoLookCardViewModel overload. It returns null for any other type, so callers get no card for
 * such items.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.ArticleItem
import it.mediaset.rtiuikitcore.model.graphql.item.ContestantItem
import it.mediaset.rtiuikitcore.model.graphql.item.DossierItem
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.GenericItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.item.RecipeItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toFotoLookCardViewModel

interface FotoLookCardViewModel : ViewModel {
    val item: IItem

    /**
     * This is the only non-null text field, so every implementation must provide a title.
     */
    val cardTitle: String
    val tags: List<CardFlag>
    /**
     * The three colour overrides are nullable and independent of one another.
     */
    val cardBorderColor: String?
    val customTextColor: String?
    val customCardColor: String?
    val cardTemplate: CardTemplate?
    val image: IImage?
    val imagesCount: Int?
        get() = null
    val videoDuration: String?
        get() = null

    companion object {
        fun fromItem(model: IItem): FotoLookCardViewModel? {
            // The first matching branch wins. Each branch's smart cast picks the overload for that
            // type, and an unmatched item returns null.
            return when (model) {
                is ArticleItem -> model.toFotoLookCardViewModel()
                is VideoItem -> model.toFotoLookCardViewModel()
                is GalleryItem -> model.toFotoLookCardViewModel()
                is GenericItem -> model.toFotoLookCardViewModel()
                is DossierItem -> model.toFotoLookCardViewModel()
                is RecipeItem -> model.toFotoLookCardViewModel()
                is PodcastItem -> model.toFotoLookCardViewModel()
                is StationItem -> model.toFotoLookCardViewModel()
                is PollItem -> model.toFotoLookCardViewModel()
                is ContestantItem -> model.toFotoLookCardViewModel()
                else -> null
            }
        }
    }
}
