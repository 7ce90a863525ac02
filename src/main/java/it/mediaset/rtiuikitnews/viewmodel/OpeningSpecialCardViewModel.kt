/*
 * Defines the data a special opening card displays and converts the same ten item types as the
 * small card into it through fromItem. Compared with the small and standard cards, its headline
 * texts are all nullable, flags are named cardFlags, dossiers are dossierLinks and there is no CTA
 * list. Only author and videoDuration default to null; imagesCount has no default, so every
 * implementation must supply it.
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
import it.mediaset.rtiuikitnews.model.extension.toOpeningSpecialCardViewModel
import java.util.Date

interface OpeningSpecialCardViewModel : ViewModel {
    val item: IItem
    val cardBorderColor: String?
    val cardFlags: List<CardFlag>
    /**
     * Eyelet, title and description may each be null, so the view must cope with a card missing
     * any headline text.
     */
    val eyelet: String?
    val title: String?
    val description: String?
    val author: String?
        get() = null
    val image: IImage?
    val videoDuration: String?
        get() = null
    val date: Date?
    val brandReference: String?
    val cardAdditionalTitles: List<VisualLink>
    val dossierLinks: List<VisualLink>
    val customCardColor: String?
    val customTextColor: String?
    val timeLineLink: Link?
    val liveUpdates: List<LiveUpdate>
    /**
     * isAutoPlay is non-null, so implementations must decide a value even when playerInfo is null.
     */
    val playerInfo: CardPlayer?
    val isAutoPlay: Boolean
    val imagesCount: Int?

    companion object {

        // Dispatch is on the runtime type; QuoteItem and every other unlisted item fall through to
        // null.
        fun fromItem(model: IItem): OpeningSpecialCardViewModel? = when (model) {
            is ArticleItem -> model.toOpeningSpecialCardViewModel()
            is VideoItem -> model.toOpeningSpecialCardViewModel()
            is GalleryItem -> model.toOpeningSpecialCardViewModel()
            is GenericItem -> model.toOpeningSpecialCardViewModel()
            is DossierItem -> model.toOpeningSpecialCardViewModel()
            is RecipeItem -> model.toOpeningSpecialCardViewModel()
            is PodcastItem -> model.toOpeningSpecialCardViewModel()
            is StationItem -> model.toOpeningSpecialCardViewModel()
            is PollItem -> model.toOpeningSpecialCardViewModel()
            is ContestantItem -> model.toOpeningSpecialCardViewModel()
            else -> null
        }
    }
}
