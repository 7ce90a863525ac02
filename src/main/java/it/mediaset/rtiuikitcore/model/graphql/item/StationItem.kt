/*
 * Models a station card as a data class that serves as an article source, a paragraph and a
 * playable item. Besides its constructor data it keeps live-update state for each instance: two
 * state flows seeded from liveUpdates, a mutex and an activity flag, all reached through interface
 * overrides. This state lies outside the constructor, so equality, hashCode and copy ignore it.
 * Every copy, including the deserialized one, gets fresh flows, a new mutex and a flag reset to
 * false.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CTAItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAdvContext
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.Listing
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import java.io.Serializable
import java.util.Date
import kotlin.jvm.Transient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Only constructor properties take part in equals, hashCode, toString and copy. The trailing
 * properties without override, such as listings, ctaItems and geographicArea, are the ones
 * specific to stations.
 */
data class StationItem(
    override val id: String?,
    override val serviceId: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardImages: List<IImage>?,
    override val images: List<IImage>?,
    override val cardLink : Link?,
    override val cardCtas: List<VisualLink>?,
    override val cardTime: String?,
    override val title: String?,
    override val url: String?,
    override val cardAttributes: CardAttributes?,
    override val analyticsContext: ItemAnalyticsContext?,
    override val additionalLabel: Label?,
    override val author: Author?,
    override val cardAdditionalTitles: List<VisualLink>?,
    override val cardDate: Date?,
    override val cardEyelet: String?,
    override var cardLiveUpdates: List<LiveUpdate>?,
    override val cardPlayer: CardPlayer?,
    override val cardSubtitles: List<VisualLink>?,
    override val category: List<Category>?,
    override val content: List<IItemParagraph>?,
    override val date: Date?,
    override val eyelet: String?,
    override val liveUpdates: List<LiveUpdate>?,
    override val liveUpdatesRefreshInterval: Int?,
    override val milestones: List<LiveUpdate>?,
    override val mainMediaImage: IImage?,
    override val mainMediaVideoItem: IPlayableItem?,
    override val mainMediaGalleryItem: GalleryItem?,
    override val previewContext: PreviewContext?,
    override val property: String?,
    override val specialTag: VisualLink?,
    override val subtitle: String?,
    override val tags: List<String>?,
    override val variant: String?,
    override val callSign: String?,
    override val advContext: ItemAdvContext?,
    val listings: List<Listing>?,
    override val channelLabels: List<LabelReference>?,
    override val contentRight : String?,
    val ctaItems : CTAItem?,
    val textForNotSubscribedUser: String?,
    val ctaLinkForNotSubscribedUser: Link?,
    val showForKids : Boolean?,
    val stationGroups : List<String>?,
    val restartEnabled  :Boolean?,
    override val castAllowed  :Boolean?,
    override val channelRight: String?,
    val geographicArea : String?,
): IArticleSourceItem, IItemParagraph, IPlayableItem, Serializable {

    // This is a body property, so each copy starts at false, including the one readResolve
    // returns.
    override var isLiveUpdateRefreshRoutineActive: Boolean = false

    // Each instance has its own lock, exposed through liveUpdateRoutineMutex, so copies never
    // share it.
    @Transient
    private val _liveUpdateRoutineMutex : Mutex = Mutex()

    // Seeded from liveUpdates, not from the milestones parameter; an entry whose milestone is null
    // counts as false, so of entries marked true, null and false only the first is kept.
    @Transient
    private val _milestonesStateFlow = MutableStateFlow<List<LiveUpdate>>(liveUpdates?.toList()?.filter { it.milestone ?: false } ?: emptyList())
    override val milestonesFlow: MutableStateFlow<List<LiveUpdate>>
        get() = _milestonesStateFlow

    // toList gives the flow its own list instance, and a null liveUpdates starts it empty.
    @Transient
    private val _liveUpdatesStateFlow: MutableStateFlow<List<LiveUpdate>> = MutableStateFlow(liveUpdates?.toList() ?: emptyList())
    // Returns the mutable flow itself, so callers can assign its value directly.
    override val liveUpdatesFlow: MutableStateFlow<List<LiveUpdate>>
        get() = _liveUpdatesStateFlow

    // Always null for stations.
    override val guid: String?
        get() = null

    override val liveUpdateRoutineMutex: Mutex
        get() = _liveUpdateRoutineMutex

    // Joins id and serviceId with null treated as empty, so "a1" and "s9" give "a1s9" and a null
    // id with "s9" gives "s9".
    override val liveUpdateRefreshRoutineId: String
        get() = id.orEmpty().plus(serviceId.orEmpty())

    // Deserialization skips field initializers; rebuild through the constructor.
    private fun readResolve(): Any = copy()
}
