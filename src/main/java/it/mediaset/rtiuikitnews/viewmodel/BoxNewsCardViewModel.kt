/*
 * Describes the read-only data a box news card displays and a factory that builds that data from a
 * GraphQL item. fromItem tests the item's runtime class against ten item types in turn and passes
 * it to the toBoxNewsCardViewModel overload for that class. Any other item type yields null, so
 * callers must handle a missing card. authorLabel, videoDuration and imagesCount default to null,
 * so only implementations that have such data need to override them.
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
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toBoxNewsCardViewModel

import java.util.Date

interface BoxNewsCardViewModel : ViewModel {

    val playerInfo: CardPlayer?
    val cardAdditionalTitles: List<VisualLink>
    val item: IItem
    val titleLabel: String
    val eyeletLabel: String
    /**
     * Defaults to null; an implementation overrides this getter only when it has an author to
     * show.
     */
    val authorLabel: String?
        get() = null
    val isAutoPlay: Boolean
    val liveUpdates: List<LiveUpdate>
    val tags: List<CardFlag>
    val cardBorderColor: String?
    val customTextColor: String?
    val customCardColor: String?
    val date: Date?
    val variant: CardVariant?
    val image: IImage?
    val videoDuration: String?
        get() = null
    val imagesCount: Int?
        get() = null
    /**
     * Unlike cardAdditionalTitles and dossiers, this list is nullable, so an absent list and an
     * empty list stay distinct.
     */
    val cardCtas: List<VisualLink>?
    val dossiers: List<VisualLink>
    val brandReference: String?
    val template: CardTemplate?

    companion object {

        fun fromItem(model: IItem): BoxNewsCardViewModel? {
            // Each branch smart-casts model, so the call resolves at compile time to the overload
            // for that exact type; for example, a VideoItem reaches only the VideoItem overload.
            // An unmatched item returns null instead of throwing.
            return when (model) {
                is ArticleItem -> model.toBoxNewsCardViewModel()
                is VideoItem -> model.toBoxNewsCardViewModel()
                is GalleryItem -> model.toBoxNewsCardViewModel()
                is GenericItem -> model.toBoxNewsCardViewModel()
                is DossierItem -> model.toBoxNewsCardViewModel()
                is RecipeItem -> model.toBoxNewsCardViewModel()
                is PodcastItem -> model.toBoxNewsCardViewModel()
                is StationItem -> model.toBoxNewsCardViewModel()
                is PollItem -> model.toBoxNewsCardViewModel()
                is ContestantItem -> model.toBoxNewsCardViewModel()
                else -> null
            }
        }
    }
}
