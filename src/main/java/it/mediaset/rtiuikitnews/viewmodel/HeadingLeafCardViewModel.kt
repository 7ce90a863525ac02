/*
 * Declares everything a heading leaf card exposes to its view: title texts, author, date, main
 * media, recipe details, dossier links, and live-update and milestone lists. Instances come only
 * from placeholder items through fromModel. Two flags are derived from isLive rather than stored,
 * so areMilestoneVisible and isLiveHeadingWithUpdates can never both be true. When isLive is true,
 * milestones stay hidden whatever their list holds.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IMilestoneAndLiveUpdatesProvider
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.model.graphql.util.SortingType
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toHeadingLeafCardViewModel

import java.util.Date

/**
 * Heading leaf card UI model.
 */
interface HeadingLeafCardViewModel : ViewModel, IMilestoneAndLiveUpdatesProvider {
    val item: IItem


    val title: String?

    val subtitle: String?

    val eyelet: String?

    val image: IImage?

    val videoItem: VideoItem?

    val podcast: PodcastItem?

    val stationItem: StationItem?

    val galleryItem: GalleryItem?

    val playerInfo: CardPlayer?

    val itemVariant: ItemVariant?

    val customCardColor: String?

    val customTextColor: String?

    val cardBorderColor: String?

    val authorImage: IImage?

    val authorLink: Link?

    val date: Date?

    val author: String?

    val recipePreparation: String?

    val recipeCooking: String?

    val recipeDifficulty: String?

    val dossiers: List<VisualLink>

    val isDossierHeading: Boolean

    val isVideoHeading: Boolean

    val isPodcastHeading: Boolean

    val isGalleryHeading: Boolean

    val isAutoPlay: Boolean

    val isVideoPage: Boolean

    val isRecipeHeading: Boolean

    val imageCredits: String?

    val imageCaption: String?

    val cardAdditionalTitles: List<VisualLink>

    val additionalTimeLabel:String?

    val sponsoredContentLabel: String?

    val mainMediaVideo: IPlayableItem?

    val mainMediaImage: IImage?

    val mainMediaGallery: GalleryItem?

    val isLive: Boolean

    val liveUpdates: List<LiveUpdate>
    /**
     * True only when the heading is live and has at least one update; isLive with an empty list
     * gives false.
     */
    val isLiveHeadingWithUpdates: Boolean
        get() = isLive && liveUpdates.isNotEmpty()

    val milestones: List<LiveUpdate>
    val milestoneSortingType: SortingType
    val isMilestoneHideDate: Boolean
    /**
     * True only when there is at least one milestone and the heading is not live; for example,
     * three milestones on a live heading give false.
     */
    val areMilestoneVisible: Boolean
        get() = milestones.isNotEmpty() && !isLive


    val isContestantHeading: Boolean
    val isSurveyHeading: Boolean

    companion object {

        /**
         * These are the keys under which milestone settings are looked up in resolver parameters;
         * code that reads them must use these exact strings.
         */
        const val MILESTONE_VISIBLE_RESOLVER_PARAMS_KEY = "milestones"
        const val MILESTONE_SORTING_RESOLVER_PARAMS_KEY = "milestonesHideDate"
        const val MILESTONE_HIDE_DATE_RESOLVER_PARAMS_KEY = "milestonesSorting"

        /**
         * Only a PlaceholderItem is converted; every other item type yields null.
         */
        fun fromModel(model: IItem): HeadingLeafCardViewModel? {
            return when (model) {
                is PlaceholderItem -> model.toHeadingLeafCardViewModel()
                else -> null
            }
        }
    }
}
