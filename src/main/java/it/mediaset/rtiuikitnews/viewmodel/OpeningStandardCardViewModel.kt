/*
 * Describes the data a standard opening card shows, with a backgroundImage instead of a plain
 * image, and builds it from items via fromItem. It accepts eleven item types, the ten of the small
 * and special cards plus QuoteItem. Eyelet and title labels are non-null while most other values
 * are optional, and authorLabel, videoDuration and imagesCount default to null unless overridden.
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
import it.mediaset.rtiuikitcore.model.graphql.item.QuoteItem
import it.mediaset.rtiuikitcore.model.graphql.item.RecipeItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toOpeningStandardCardViewModel
import java.util.Date

interface OpeningStandardCardViewModel : ViewModel {
    val item: IItem
    val cardBorderColor: String?
    val tags: List<CardFlag>
    /**
     * Both labels are non-nullable, so an implementation must return a string for every card.
     */
    val eyeletLabel: String
    val titleLabel: String
    val descriptionLabel: String?
    val authorLabel: String?
        get() = null
    val backgroundImage: IImage?
    val videoDuration: String?
        get() = null
    val date: Date?
    val brandReference: String?
    val cardAdditionalTitles: List<VisualLink>
    /**
     * Dossier links and additional titles are non-null lists; a card with none must expose an
     * empty list rather than null.
     */
    val dossiers: List<VisualLink>
    val customCardColor: String?
    val customTextColor: String?
    val timeLineLink: Link?
    val liveUpdates: List<LiveUpdate>
    /**
     * isAutoPlay stays non-null even when playerInfo is absent.
     */
    val playerInfo: CardPlayer?
    val isAutoPlay: Boolean
    val imagesCount: Int?
        get() = null

    companion object {

        /**
         * Each branch calls the toOpeningStandardCardViewModel overload for that item type;
         * QuoteItem is handled here, unlike the small and special factories, and unlisted types
         * return null.
         */
        fun fromItem(model: IItem): OpeningStandardCardViewModel? = when (model) {
            is ArticleItem -> model.toOpeningStandardCardViewModel()
            is VideoItem -> model.toOpeningStandardCardViewModel()
            is GalleryItem -> model.toOpeningStandardCardViewModel()
            is GenericItem -> model.toOpeningStandardCardViewModel()
            is QuoteItem -> model.toOpeningStandardCardViewModel()
            is DossierItem -> model.toOpeningStandardCardViewModel()
            is RecipeItem -> model.toOpeningStandardCardViewModel()
            is PodcastItem -> model.toOpeningStandardCardViewModel()
            is StationItem -> model.toOpeningStandardCardViewModel()
            is PollItem -> model.toOpeningStandardCardViewModel()
            is ContestantItem -> model.toOpeningStandardCardViewModel()
            else -> null
        }
    }
}
