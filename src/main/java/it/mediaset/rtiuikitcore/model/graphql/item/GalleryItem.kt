/*
 * Holds the GraphQL fields of a gallery item so it can be used both as an article source and as a
 * paragraph inside other content. Live updates come in through the constructor's liveUpdates list,
 * which seeds two state flows: one with every update and one with only the milestone updates. A
 * per-instance mutex, an activity flag and an id built from id and serviceId go with those flows
 * for a live-update refresh routine.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.type.GalleryType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import java.util.Date

/**
 * Only constructor parameters take part in equals, hashCode, toString and copy, so two items with
 * equal fields are equal even if their flows hold different values, and copy() builds fresh flows
 * seeded from liveUpdates.
 */
data class GalleryItem(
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
    override val variant: String?,
    /* GalleryItem specific GQL fields */
    val cardBadgeLabel: String?,
    val cardRelatedItems: List<IItem>?,
    val description: String?,
    val gallery: List<Image>?,
    val galleryImages: List<IImage>?,
    val galleryImagesCount: Int?,
    val galleryType: GalleryType?
) : IArticleSourceItem, IItemParagraph {

    // Declared in the body, so it starts false on every new instance, including one made by
    // copy().
    override var isLiveUpdateRefreshRoutineActive: Boolean = false

    // Live updates flagged as milestones
    @Transient
    override val milestonesFlow: MutableStateFlow<List<LiveUpdate>> =
        MutableStateFlow(liveUpdates?.toList()?.filter { it.milestone ?: false } ?: emptyList())
    // Seeded once at construction from a snapshot of liveUpdates, or an empty list when that is
    // null; it does not follow later changes to cardLiveUpdates.
    override val liveUpdatesFlow: MutableStateFlow<List<LiveUpdate>> =
        MutableStateFlow(liveUpdates?.toList() ?: emptyList())

    // @Transient marks the JVM field transient, so Java serialization skips the mutex.
    @Transient
    override val liveUpdateRoutineMutex = Mutex()
    // Recomputed on each read, with null parts treated as empty; for example, id "a1" and
    // serviceId "s2" give "a1s2", and a null id with serviceId "s2" gives "s2".
    override val liveUpdateRefreshRoutineId get() = (id ?: "") + (serviceId ?: "")
}
