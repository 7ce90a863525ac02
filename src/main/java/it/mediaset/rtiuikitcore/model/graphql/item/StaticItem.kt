/*
 * Holds one static item's card and article fields as an immutable data class that implements
 * IArticleSourceItem. Beyond the constructor values, it builds live-update and milestone state
 * flows from the liveUpdates list passed in at construction. It also exposes a mutable routine
 * flag, a per-instance mutex and a routine id made from id and serviceId.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem

import java.util.Date

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * As a data class, equals, hashCode and copy use only the constructor parameters, so a copy() gets
 * new flows seeded from its liveUpdates, a new mutex and a flag reset to false.
 */
data class StaticItem(
    override val id: String?,
    override val serviceId: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardImages: List<IImage>?,
    override val images: List<IImage>?,
    override val cardLink: Link?,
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
    override val variant: String?
) : IArticleSourceItem {
    // Starts false on every instance, including copies, and is excluded from equality because it
    // is declared in the body.
    override var isLiveUpdateRefreshRoutineActive: Boolean = false

    // Seeded with the live updates flagged as milestones
    @Transient
    override val milestonesFlow: MutableStateFlow<List<LiveUpdate>> =
        MutableStateFlow(liveUpdates?.toList()?.filter { item -> item.milestone == true }.orEmpty())

    // Seeded once at construction with a copy of liveUpdates, or an empty list when liveUpdates is
    // null; reassigning cardLiveUpdates later does not change it.
    override val liveUpdatesFlow: MutableStateFlow<List<LiveUpdate>> = MutableStateFlow(liveUpdates?.toList().orEmpty())

    // Each instance has its own lock, so an item and its copy() never share it.
    @Transient
    override val liveUpdateRoutineMutex: Mutex = Mutex()

    // Joins id and serviceId with no separator, treating null as empty, so id "a1" with serviceId
    // "s2" gives "a1s2".
    override val liveUpdateRefreshRoutineId: String
        get() = (id ?: "") + (serviceId ?: "")
}
