/*
 * Adapts a placeholder item, which wraps a resolved source item in its dataSource, into the news
 * module's card view-model interfaces. Each extension returns a new anonymous object that reads
 * the placeholder and narrows dataSource with safe casts, so a source of the wrong type yields
 * null or empty values instead of failing. Members declared with get() are recomputed on every
 * read and follow later changes to the placeholder. Members assigned with = are captured once,
 * when the view model is built. String resolver parameters on the placeholder act as flags and
 * sorting keys for the live-update and heading cards.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.ArticleItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.ContestantItem
import it.mediaset.rtiuikitcore.model.graphql.item.DossierItem
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.item.RecipeItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PollOption
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.model.graphql.util.SortingType
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.utils.duration
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.viewmodel.CommentsContainerViewModel
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.HeadingLeafCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.LiveUpdatesContainerViewModel
import it.mediaset.rtiuikitnews.viewmodel.NewsContentContainerViewModel
import it.mediaset.rtiuikitnews.viewmodel.PageHeadingCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.TagCardViewModel
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Every member reads the placeholder on each access, and dataSource is passed through as is rather
 * than cast to a specific type.
 */
internal fun PlaceholderItem.toCommentsContainerViewModel(): CommentsContainerViewModel =
    object: CommentsContainerViewModel {
        override val item: IItem
            get() = this@toCommentsContainerViewModel

        override val dataSource: IItem?
            get() = this@toCommentsContainerViewModel.dataSource

        override val link: Link?
            get() = this@toCommentsContainerViewModel.cardLink

        // A missing id becomes an empty string, because reusableID is non-null.
        override val reusableID: String
            get() = this@toCommentsContainerViewModel.id ?: ""

        override val serviceId: String?
            get() = this@toCommentsContainerViewModel.serviceId
    }

/**
 * Mixes eager and lazy members. Values assigned with = are read from the gallery source once, at
 * construction. Colors, border and variant use getters and follow later changes.
 */
internal fun PlaceholderItem.toGalleryCardViewModel(): GalleryCardViewModel =
    object: GalleryCardViewModel {
        override val item: IItem
            get() = this@toGalleryCardViewModel

        // Returns null when dataSource is absent or is not a gallery, so every gallery-derived
        // member below falls back to the placeholder or becomes null.
        private fun getGalleryItem(): GalleryItem? =
            dataSource as? GalleryItem

        // Here the gallery source takes precedence, whereas colors, link and url below give the
        // placeholder precedence.
        override val analyticsContext: ItemAnalyticsContext? = getGalleryItem()?.analyticsContext ?: this@toGalleryCardViewModel.analyticsContext
        override val cardBorderColor: String?
            get() = cardAttributes?.borderColor
        // The placeholder's own attributes override the gallery's. For example, a placeholder with
        // no background color and a gallery with one yields the gallery's color.
        override val customCardColor: String?
            get() = cardAttributes?.bgColor ?: getGalleryItem()?.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = cardAttributes?.textColor ?: getGalleryItem()?.cardAttributes?.textColor
        override val description: String? = getGalleryItem()?.description
        override val fullScreenTitle: String? = this@toGalleryCardViewModel.title ?: dataSource?.title
        // toList copies the collection but not its Image elements, so onEach sets excludeDensity
        // on the same Image objects the gallery item holds, and the flag stays set on the source.
        override val images: Array<Image>? = getGalleryItem()?.gallery?.toList()?.onEach { it.excludeDensity = true }?.toTypedArray()
        override val link: Link? = cardLink ?: getGalleryItem()?.cardLink
        // The gallery's id comes first, then the placeholder's, then an empty string, which is the
        // reverse of the news detail card's order.
        override val reusableID: String = getGalleryItem()?.id ?: id ?: ""
        override val serviceId: String? = getGalleryItem()?.serviceId ?: this@toGalleryCardViewModel.serviceId
        // Always null; the placeholder or source title is exposed only through fullScreenTitle.
        override val title: String? = null
        override val url: String? = this@toGalleryCardViewModel.url ?: getGalleryItem()?.url
        // Converts the source's raw variant through safeValueOf, and is null when there is no
        // gallery source or no variant.
        override val variant: ItemVariant?
            get() = getGalleryItem()?.variant?.let { ItemVariant.safeValueOf(it) }

        // Each call to toGalleryCardViewModel creates fresh flows and a fresh mutex, so position
        // and playing state are not shared between view models of the same placeholder; the index
        // starts null.
        override val currentIndexFlow: MutableStateFlow<Int?> = MutableStateFlow(null)
        // Reads and writes go straight to currentIndexFlow, so collectors of the flow see every
        // assignment to currentIndex.
        override var currentIndex: Int?
            get() = currentIndexFlow.value
            set(value) {
                currentIndexFlow.value = value
            }
        override val isPlayingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        // Read-only mirror of isPlayingFlow; playing state changes only by writing the flow's
        // value.
        override val isPlay: Boolean
            get() = isPlayingFlow.value
        override val isPlayingMutex: Mutex = Mutex()
    }

/**
 * Every member is a getter, so the card reflects the source as it is at each read. Source-specific
 * fields need dataSource to implement IArticleSourceItem, while title, url and guid come from any
 * IItem source.
 */
internal fun PlaceholderItem.toNewsDetailContainerViewModel(): NewsContentContainerViewModel =
    object: NewsContentContainerViewModel {
        override val item: IItem
            get() = this@toNewsDetailContainerViewModel

        private fun getArticleSourceItem(): IArticleSourceItem? =
            dataSource as? IArticleSourceItem

        override val content: Array<IItemParagraph>?
            get() = getArticleSourceItem()?.content?.toTypedArray()

        // cardDate takes precedence, and the plain date is used only when cardDate is null.
        override val date: Date?
            get() = getArticleSourceItem()?.cardDate ?: getArticleSourceItem()?.date

        override val eyelet: String?
            get() = getArticleSourceItem()?.eyelet

        // Always the source's id and never the placeholder's, unlike reusableID below, which
        // prefers the placeholder's id.
        override val guid: String?
            get() = dataSource?.id

        // The placeholder's link comes first, then the source's.
        override val link: Link?
            get() = this@toNewsDetailContainerViewModel.cardLink ?: dataSource?.cardLink

        override val reusableID: String
            get() = this@toNewsDetailContainerViewModel.id ?: dataSource?.id ?: ""

        override val serviceId: String?
            get() = this@toNewsDetailContainerViewModel.serviceId ?: dataSource?.serviceId

        override val subtitle: String?
            get() = getArticleSourceItem()?.subtitle

        override val title: String?
            get() = dataSource?.title

        override val url: String?
            get() = dataSource?.url
    }

/**
 * Non-null lists default to empty, and the routine id and service id default to empty strings,
 * when the source is missing or is not an article source. The flow properties are resolved once,
 * at construction, so a local fallback flow is not replaced if dataSource changes later.
 */
internal fun PlaceholderItem.toLiveUpdatesContainerViewModel(): LiveUpdatesContainerViewModel =
    object : LiveUpdatesContainerViewModel {
        override val item: IItem
            get() = this@toLiveUpdatesContainerViewModel

        private fun getArticleSourceItem(): IArticleSourceItem? =
            dataSource as? IArticleSourceItem

        override val link: Link?
            get() = this@toLiveUpdatesContainerViewModel.cardLink ?: dataSource?.cardLink

        // Empty string when there is no article source.
        override val liveUpdateRefreshRoutineId: String
            get() = getArticleSourceItem()?.liveUpdateRefreshRoutineId ?: ""

        override val liveUpdateRoutineMutex: Mutex
            get() = getArticleSourceItem()?.liveUpdateRoutineMutex ?: Mutex()

        // toList copies the source's updates into a new list on every read.
        override val liveUpdates: List<LiveUpdate>
            get() = getArticleSourceItem()?.liveUpdates?.toList() ?: emptyList()

        override val liveUpdatesRefreshInterval: Int?
            get() = getArticleSourceItem()?.liveUpdatesRefreshInterval

        // Keeps only updates whose milestone is exactly true; a null milestone counts as false.
        override val milestones: List<LiveUpdate>
            get() = getArticleSourceItem()?.liveUpdates?.toList()?.filter { it.milestone == true } ?: emptyList()

        // Uses the source item's flows when available, otherwise local ones seeded from the current updates
        override val milestonesFlow: MutableStateFlow<List<LiveUpdate>> =
            getArticleSourceItem()?.milestonesFlow ?: MutableStateFlow(liveUpdates.filter { it.milestone == true })

        override val liveUpdatesFlow: MutableStateFlow<List<LiveUpdate>> =
            getArticleSourceItem()?.liveUpdatesFlow ?: MutableStateFlow(liveUpdates)

        // The source's id wins over the placeholder's id here, the opposite of the news detail
        // card.
        override val reusableID: String
            get() = dataSource?.id ?: id ?: ""

        // Falls back to an empty string, because this interface declares serviceId as non-null.
        override val serviceId: String
            get() = this@toLiveUpdatesContainerViewModel.serviceId ?: dataSource?.serviceId ?: ""

        // Reads the value of the first resolver parameter keyed "sorting"; when the key is
        // missing, null is passed to toSafeSortingType.
        override val sortingType: SortingType
            get() = SortingType.toSafeSortingType(resolverParams?.firstOrNull { it.key == "sorting" }?.value)

        // Only the exact, case-sensitive string "true" gives true, so "True" or "1" give false. A
        // missing key leaves a null that safe() turns into a Boolean.
        override val isHideDate: Boolean
            get() = resolverParams?.firstOrNull { it.key == "hideDate" }?.value?.let { it == "true" }.safe()

        // Writes go through to the source item. With no article source, the getter reports false
        // and the setter does nothing.
        override var isLiveUpdateRefreshRoutineActive: Boolean
            get() = getArticleSourceItem()?.isLiveUpdateRefreshRoutineActive == true
            set(value) {
                getArticleSourceItem()?.isLiveUpdateRefreshRoutineActive = value
            }
    }

/**
 * Exposes only the placeholder's own link, resolver parameters and identifiers, and never reads
 * dataSource.
 */
internal fun PlaceholderItem.toPageHeadingCardViewModel(): PageHeadingCardViewModel =
    object : PageHeadingCardViewModel {
        override val item: IItem
            get() = this@toPageHeadingCardViewModel

        override val link: Link?
            get() = this@toPageHeadingCardViewModel.cardLink

        // Converted into a new array on every read.
        override val resolverParams: Array<KeyValue>?
            get() = this@toPageHeadingCardViewModel.resolverParams?.toTypedArray()

        // Falls back to the service id, then to an empty string, when there is no id.
        override val reusableID: String
            get() = id ?: serviceId ?: ""

        override val serviceId: String?
            get() = this@toPageHeadingCardViewModel.serviceId
    }

/**
 * All poll content comes from dataSource cast to PollItem, so a non-poll source gives null for
 * each of those fields. Link and serviceId still come from the placeholder.
 */
internal fun PlaceholderItem.toPollCardViewModel(): PollCardViewModel =
    object : PollCardViewModel {
        override val item: IItem
            get() = this@toPollCardViewModel

        private fun getPollItem(): PollItem? =
            dataSource as? PollItem

        override val eyelet: String?
            get() = getPollItem()?.eyelet

        // Overrides id with the poll's id, not the placeholder's, and an unqualified id inside
        // this object resolves to this member.
        override val id: String?
            get() = getPollItem()?.id

        override val link: Link?
            get() = this@toPollCardViewModel.cardLink

        override val maximumResponses: Int?
            get() = getPollItem()?.maximumResponses

        override val options: Array<PollOption>?
            get() = getPollItem()?.options?.toTypedArray()

        // id and serviceId resolve to this object's members. The result is the poll's id, then the
        // placeholder's service id, then an empty string.
        override val reusableID: String
            get() = id ?: serviceId ?: ""

        override val serviceId: String?
            get() = this@toPollCardViewModel.serviceId

        override val status: String?
            get() = getPollItem()?.status

        override val title: String?
            get() = getPollItem()?.title
    }

/**
 * Tags come only from an article source; any other source yields null tags.
 */
internal fun PlaceholderItem.toTagCardViewModel() : TagCardViewModel =
    object : TagCardViewModel {
        override val item: IItem
            get() = this@toTagCardViewModel

        private fun getArticleSourceItem(): IArticleSourceItem? =
            dataSource as? IArticleSourceItem

        override val link: Link?
            get() = this@toTagCardViewModel.cardLink

        // Uses only the id, with no service-id fallback, unlike the page heading and poll cards.
        override val reusableID: String
            get() = id ?: ""

        override val serviceId: String?
            get() = this@toTagCardViewModel.serviceId

        override val tags: Array<String>?
            get() = getArticleSourceItem()?.tags?.toTypedArray()
    }

/**
 * Detects the kind of source through type checks and resolves media in priority order. Derived
 * members depend on each other: image uses isVideoHeading, which uses mainMediaVideo, so changing
 * one priority order can shift several outputs. Everything is a getter except the mutex and the
 * two flows.
 */
internal fun PlaceholderItem.toHeadingLeafCardViewModel(): HeadingLeafCardViewModel =
    object : HeadingLeafCardViewModel {
        override val item: IItem
            get() = this@toHeadingLeafCardViewModel

        private fun getArticleSourceItem(): IArticleSourceItem? =
            dataSource as? IArticleSourceItem

        private fun getCardFlags(): List<CardFlag> =
            dataSource?.cardAttributes?.flags?.toList() ?: emptyList()

        private fun getRecipeItem(): RecipeItem? =
            dataSource as? RecipeItem

        // Picks the label by heading kind. A gallery heading gets the image count, preferring
        // galleryImagesCount over the array size. A video heading gets the duration as two
        // zero-padded numbers; for example, duration values 3 and 7 give "03:07". cardTime is used
        // only when the heading is neither kind, and the gallery check runs first.
        override val additionalTimeLabel: String?
            get() {
                if (isGalleryHeading) {
                    // A gallery heading with no count and no images returns null here and does not
                    // fall back to cardTime.
                    return (galleryItem ?: mainMediaGallery)?.let { galleryItem ->
                        galleryItem.galleryImagesCount?.toString() ?: galleryItem.gallery?.size?.toString()
                    }
                } else if (isVideoHeading) {
                    // Only a VideoItem source supplies a duration, so a video heading from a
                    // station or from an article's main video returns null.
                    return videoItem?.let { videoItem ->
                        videoItem.duration?.let { duration ->
                            duration.duration()?.let {
                                "%02d:%02d".format(it.first, it.second)
                            }
                        }
                    }
                }
                return dataSource?.cardTime
            }

        // True only when the "milestones" resolver parameter is exactly "true".
        override val areMilestoneVisible: Boolean
            get() = resolverParams?.firstOrNull { it.key == "milestones" }?.value?.let { it == "true" }.safe()

        override val author: String?
            get() = getArticleSourceItem()?.author?.name

        // The author image passes through excludeDensityForImage, like the other images in this
        // card.
        override val authorImage: IImage?
            get() = getArticleSourceItem()?.author?.image?.let {
                it.excludeDensityForImage()
            }

        override val authorLink: Link?
            get() = getArticleSourceItem()?.author?.link

        override val cardAdditionalTitles: List<VisualLink>
            get() = getArticleSourceItem()?.cardAdditionalTitles?.toList() ?: emptyList()

        override val cardBorderColor: String?
            get() = cardAttributes?.borderColor

        // Background and text colors come only from the source's card attributes, while the border
        // color above comes from the placeholder's.
        override val customCardColor: String?
            get() = dataSource?.cardAttributes?.bgColor

        override val customTextColor: String?
            get() = dataSource?.cardAttributes?.textColor

        override val date: Date?
            get() = getArticleSourceItem()?.cardDate ?: getArticleSourceItem()?.date

        // Wraps the source's special tag in a one-element list, or returns an empty list when
        // there is none.
        override val dossiers: List<VisualLink>
            get() = listOfNotNull(getArticleSourceItem()?.specialTag)

        override val eyelet: String?
            get() = getArticleSourceItem()?.eyelet

        override val galleryItem: GalleryItem?
            get() = dataSource as? GalleryItem

        // Priority order: the article's main image, then the main video's first image, then, only
        // for video headings, the source's first image and then its first card image. Other
        // headings without a main image get null.
        override val image: IImage?
            get() = mainMediaImage
                ?: (mainMediaVideo?.images?.firstOrNull()?.let {
                    it.excludeDensityForImage()
                } ?: if (isVideoHeading) {
                    getArticleSourceItem()?.images?.firstOrNull()?.let {
                        it.excludeDensityForImage()
                    } ?: getArticleSourceItem()?.cardImages?.firstOrNull()?.let {
                        it.excludeDensityForImage()
                    }
                } else null)

        // Caption and credits both follow whichever image the chain above selected, so they always
        // match it.
        override val imageCaption: String?
            get() = image?.caption

        override val imageCredits: String?
            get() = image?.agency

        // Constant, so autoplay cannot be set from the placeholder or the source.
        override val isAutoPlay: Boolean
            get() = true

        override val isContestantHeading: Boolean
            get() = dataSource is ContestantItem

        override val isDossierHeading: Boolean
            get() = dataSource is DossierItem

        // True for a gallery source, or for an article that has a main gallery.
        override val isGalleryHeading: Boolean
            get() = dataSource is GalleryItem || mainMediaGallery != null

        // Live means the player has a call sign but no guid. With playerInfo built below, a
        // station with a call sign is live and a video with a guid is not.
        override val isLive: Boolean
            get() =
                playerInfo?.let { playerInfo ->
                    playerInfo.callSign != null && playerInfo.guid == null
                } == true

        // Depends only on the source having at least one update, whatever the milestone flags are.
        override val isLiveHeadingWithUpdates: Boolean
            get() = liveUpdates.isNotEmpty()

        override var isLiveUpdateRefreshRoutineActive: Boolean
            get() = getArticleSourceItem()?.isLiveUpdateRefreshRoutineActive == true
            set(value) {
                getArticleSourceItem()?.isLiveUpdateRefreshRoutineActive = value
            }

        override val isMilestoneHideDate: Boolean
            get() = resolverParams?.firstOrNull { it.key == "milestonesHideDate" }?.value?.let { it == "true" }.safe()

        override val isPodcastHeading: Boolean
            get() = dataSource is PodcastItem

        override val isRecipeHeading: Boolean
            get() = dataSource is RecipeItem

        override val isSurveyHeading: Boolean
            get() = dataSource is PollItem

        // Also true for an article with a main video, because mainMediaVideo falls back to the
        // article's own video.
        override val isVideoHeading: Boolean
            get() = dataSource is VideoItem || dataSource is StationItem || mainMediaVideo != null

        // True only when the main video is the source itself, as a video or station, rather than
        // an article's main video field.
        override val isVideoPage: Boolean
            get() = mainMediaVideo != null && getArticleSourceItem()?.mainMediaVideoItem == null

        override val itemVariant: ItemVariant?
            get() = getArticleSourceItem()?.variant?.let { ItemVariant.safeValueOf(it) }

        override val link: Link?
            get() = cardLink ?: dataSource?.cardLink

        override val liveUpdateRefreshRoutineId: String
            get() = getArticleSourceItem()?.liveUpdateRefreshRoutineId ?: ""

        // Created once with this view model and not taken from the source item, so only holders of
        // this instance share it.
        override val liveUpdateRoutineMutex: Mutex = Mutex()

        override val liveUpdates: List<LiveUpdate>
            get() = getArticleSourceItem()?.liveUpdates?.toList() ?: emptyList()

        // Uses the source item's flows when available, otherwise local ones seeded from the current updates
        override val milestonesFlow: MutableStateFlow<List<LiveUpdate>> =
            getArticleSourceItem()?.milestonesFlow ?: MutableStateFlow(liveUpdates.filter { it.milestone == true })

        override val liveUpdatesFlow: MutableStateFlow<List<LiveUpdate>> =
            getArticleSourceItem()?.liveUpdatesFlow ?: MutableStateFlow(liveUpdates)

        override val liveUpdatesRefreshInterval: Int?
            get() = getArticleSourceItem()?.liveUpdatesRefreshInterval

        override val mainMediaGallery: GalleryItem?
            get() = getArticleSourceItem()?.mainMediaGalleryItem

        override val mainMediaImage: IImage?
            get() = getArticleSourceItem()?.mainMediaImage?.let {
                it.excludeDensityForImage()
            }

        // Tries the source as a video, then as a station, then the article's main video; the first
        // two are casts of the same dataSource.
        override val mainMediaVideo: IPlayableItem?
            get() = videoItem ?: stationItem ?: getArticleSourceItem()?.mainMediaVideoItem

        // The same lookup as the container's sorting, but keyed "milestonesSorting".
        override val milestoneSortingType: SortingType
            get() = SortingType.toSafeSortingType(resolverParams?.firstOrNull { it.key == "milestonesSorting" }?.value)

        override val milestones: List<LiveUpdate>
            get() = getArticleSourceItem()?.liveUpdates?.toList()?.filter { it.milestone == true } ?: emptyList()

        // Builds a player from the main video's guid or call sign. When that value is missing, or
        // the video is neither type, it falls back to the video's own cardPlayer, which may be
        // null.
        override val playerInfo: CardPlayer?
            get() {
                val mainVideo = mainMediaVideo
                return when (mainVideo) {
                    is VideoItem -> mainVideo.guid?.let { guid ->
                        CardPlayer(guid, null, null, null)
                    }
                    is StationItem -> mainVideo.callSign?.let { callSign ->
                        CardPlayer(null, callSign, null, null)
                    }
                    else -> null
                } ?: mainVideo?.cardPlayer
            }

        override val podcast: PodcastItem?
            get() = dataSource as? PodcastItem

        override val recipeCooking: String?
            get() = getRecipeItem()?.cookingTime

        override val recipeDifficulty: String?
            get() = getRecipeItem()?.difficulty

        override val recipePreparation: String?
            get() = getRecipeItem()?.preparationTime

        // The source's id first, then the placeholder's id, then an empty string.
        override val reusableID: String
            get() = dataSource?.id ?: id ?: ""

        override val serviceId: String?
            get() = this@toHeadingLeafCardViewModel.serviceId ?: dataSource?.serviceId

        // Only an ArticleItem source supplies a sponsor label; any other source gives null.
        override val sponsoredContentLabel: String?
            get() = dataSource?.let { dataSource ->
                (dataSource as? ArticleItem)?.brandReference
            }

        override val stationItem: StationItem?
            get() = dataSource as? StationItem

        override val subtitle: String?
            get() = getArticleSourceItem()?.subtitle

        override val title: String?
            get() = dataSource?.title

        override val videoItem: VideoItem?
            get() = dataSource as? VideoItem
    }

/**
 * Most fields are fixed values: null for the optional ones and empty strings for the two required
 * labels. Only link, resolverType, reusableID and serviceId come from the placeholder, and
 * dataSource is never read.
 */
internal fun PlaceholderItem.toItemHubCardViewModel(): ItemHubCardViewModel =
    object : ItemHubCardViewModel {
        override val item: IItem
            get() = this@toItemHubCardViewModel

        override val articleType: ArticleType?
            get() = null

        override val authorLabel: String?
            get() = null

        override val cardAdditionalTitles: List<VisualLink>
            get() = emptyList()

        override val cardBorderColor: String?
            get() = null

        override val customCardColor: String?
            get() = null

        override val customTextColor: String?
            get() = null

        override val date: Date?
            get() = null

        override val descriptionLabel: String?
            get() = null

        override val eyeletLabel: String
            get() = ""

        override val link: Link?
            get() = this@toItemHubCardViewModel.cardLink

        override val resolverType: String?
            get() = this@toItemHubCardViewModel.resolverType

        override val reusableID: String
            get() = id ?: ""

        override val serviceId: String?
            get() = this@toItemHubCardViewModel.serviceId

        override val titleLabel: String
            get() = ""
    }
