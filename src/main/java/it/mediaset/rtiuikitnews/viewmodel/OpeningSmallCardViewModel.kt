/*
 * Describes everything a small opening card renders, from labels and image to link lists, live
 * updates and player data, and maps ten item types onto it. The companion fromItem dispatches on
 * the runtime item type to a matching extension mapper, and callers must handle the null it
 * returns for unsupported items. Three properties (authorLabel, videoDuration, imagesCount) have
 * default getters returning null, so implementations override them only when they have the data.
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
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toOpeningSmallCardViewModel
import java.util.Date

interface OpeningSmallCardViewModel : ViewModel {
    val item: IItem
    val cardBorderColor: String?
    val tags: List<CardFlag>
    /**
     * Eyelet and title labels are non-null, so every implementation must always return a string,
     * while the description may be null.
     */
    val eyeletLabel: String
    val titleLabel: String
    val descriptionLabel: String?
    val authorLabel: String?
        get() = null
    val image: IImage?
    val videoDuration: String?
        get() = null
    val date: Date?
    val brandReference: String?
    val cardAdditionalTitles: List<VisualLink>
    val dossiers: List<VisualLink>
    /**
     * Unlike the other link lists here, the CTA list is nullable, so readers must treat null and
     * empty separately.
     */
    val cardCtas: List<VisualLink>?
    val customCardColor: String?
    val customTextColor: String?
    val timeLineLink: Link?
    val liveUpdates: List<LiveUpdate>
    val playerInfo: CardPlayer?
    val isAutoPlay: Boolean
    val imagesCount: Int?
        get() = null

    companion object {

        /**
         * QuoteItem, which the standard card accepts, is absent here, so it falls to the else
         * branch and yields null like any unsupported item.
         */
        fun fromItem(model: IItem): OpeningSmallCardViewModel? = when (model) {
            is ArticleItem -> model.toOpeningSmallCardViewModel()
            is VideoItem -> model.toOpeningSmallCardViewModel()
            is GalleryItem -> model.toOpeningSmallCardViewModel()
            is GenericItem -> model.toOpeningSmallCardViewModel()
            is DossierItem -> model.toOpeningSmallCardViewModel()
            is RecipeItem -> model.toOpeningSmallCardViewModel()
            is PodcastItem -> model.toOpeningSmallCardViewModel()
            is StationItem -> model.toOpeningSmallCardViewModel()
            is PollItem -> model.toOpeningSmallCardViewModel()
            is ContestantItem -> model.toOpeningSmallCardViewModel()
            else -> null
        }
    }
}
