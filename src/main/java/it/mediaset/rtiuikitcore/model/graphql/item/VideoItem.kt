/*
 * Holds one video item from the content GraphQL API as an immutable, serializable data class with
 * card, editorial, cast and playback metadata, and adds per-instance live-update state on top. The
 * live-update and milestone flows are seeded once, at construction, from the liveUpdates list.
 * They sit beside a mutex and an activity flag for whatever refresh routine drives them. Because
 * the flows and mutex are transient, a deserialized instance is replaced by a copy() so that every
 * live object has them again.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.EditorialType
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAdvContext
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.Transient

/**
 * [IPlayableItem] - [IItemParagraph] video object coming from Content GraphQL api.
 */
data class VideoItem(
    override val id: String?,
    override val serviceId: String?,
    override val cardEyelet: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardImages: List<IImage>?,
    override val images: List<IImage>?,
    override val cardLink: Link?,
    override val cardCtas: List<VisualLink>?,
    val cardBadgeLabel: String?,
    override val title: String?,
    val description: String?,
    override val url: String?,
    override val date: Date?,
    override val cardAttributes: CardAttributes?,
    override val analyticsContext: ItemAnalyticsContext?,
    override val cardSubtitles: List<VisualLink>?,
    override val cardAdditionalTitles: List<VisualLink>?,
    val cardRelatedItems: List<IItem>?,
    override var cardLiveUpdates: List<LiveUpdate>?,
    override val guid: String?,
    val duration: Int?,
    val durationString: String?,
    override val cardPlayer: CardPlayer?,
    override val property: String?,
    val seasonTitle: String?,
    val editorialType: EditorialType?,
    val stationName: String?,
    val rating: String?,
    val primaryGenre: String?,
    val editorialLabels: List<LabelReference>?,
    val nextVideo: IItem?,
    override val cardTime: String?,
    override val additionalLabel: Label?,
    val lastPublishDate: Date?,
    val expirationDate: Date?,
    val year: String?,
    val cardEditorialMetadata: String?,
    val editorialMetadata: String?,
    val audioLanguages: List<String>?,
    val actors: List<String>?,
    val directors: List<String>?,
    val conductors: List<String>?,
    val subLanguages: List<String>?,
    val genres: List<String>?,
    val country: String?,
    override val channelLabels: List<LabelReference>?,
    val trailer: VideoItem?,
    val progressPercentage: Int?,
    override val contentRight: String?,
    override val channelRight: String?,
    val parentLink: Link?,
    val cardEditorialMetadataRating: String?,
    val editorialMetadataRating: String?,
    val downloadEnabled: Boolean?,
    val series: SeriesItem?,
    val uploadDate: Date?,
    override val castAllowed: Boolean?,
    override val author: Author?,
    override val cardDate: Date?,
    override val category: List<Category>?,
    override val content: List<IItemParagraph>?,
    override val eyelet: String?,
    override val liveUpdates: List<LiveUpdate>?,
    override val liveUpdatesRefreshInterval: Int?,
    override val milestones: List<LiveUpdate>?,
    override val mainMediaImage: IImage?,
    override val mainMediaVideoItem: IPlayableItem?,
    override val mainMediaGalleryItem: GalleryItem?,
    override val previewContext: PreviewContext?,
    override val specialTag: VisualLink?,
    override val subtitle: String?,
    override val tags: List<String>?,
    override val variant: String?,
    override val advContext: ItemAdvContext?
) : IArticleSourceItem, IItemParagraph, IPlayableItem, Serializable {

    // Declared in the body rather than the constructor, so copy() and equality ignore it, and
    // every copy, including the one made on deserialization, starts at false.
    override var isLiveUpdateRefreshRoutineActive = false

    // Seeded from liveUpdates, not from the milestones parameter, keeping only entries whose
    // milestone is exactly true. For example, three updates flagged true, null and false start the
    // flow with one entry. A null liveUpdates starts it empty. toList() takes a snapshot, so the
    // flow starts from its own list object rather than sharing the one passed in.
    @Transient
    override val milestonesFlow = MutableStateFlow(liveUpdates?.toList()?.filter { it.milestone == true } ?: emptyList())

    // Starts as a snapshot of liveUpdates, or an empty list when that is null. Values emitted
    // later live only in the flow and leave the liveUpdates property unchanged.
    @Transient
    override val liveUpdatesFlow = MutableStateFlow(liveUpdates?.toList() ?: emptyList())

    // Each instance, and therefore each copy, gets its own unlocked mutex, so copies never share a
    // lock.
    @Transient
    override val liveUpdateRoutineMutex = Mutex()

    // Recomputed on each read by concatenating id and serviceId, with a null part contributing
    // nothing. For example, id "v1" and serviceId "s2" give "v1s2".
    override val liveUpdateRefreshRoutineId get() =
        (id ?: "") + (serviceId ?: "")

    // A getter with no backing field, so it returns null for every video item.
    override val callSign: String? get() = null

    // Deserialization skips field initializers; rebuild through the constructor.
    private fun readResolve(): Any = copy()
}
