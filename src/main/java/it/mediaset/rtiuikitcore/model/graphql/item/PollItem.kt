/*
 * Models a poll card: display fields, article content, live updates and poll data
 * (maximumResponses, options, status), usable as an article source and as a paragraph. The body
 * holds per-instance runtime state for a live-update refresh routine: an active flag, two state
 * flows seeded from the constructor's liveUpdates, a mutex and a routine key.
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
import it.mediaset.rtiuikitcore.model.graphql.other.PollOption
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import java.util.Date

/**
 * As a data class, equals, hashCode and copy use only these constructor values, so the body's
 * flag, flows and mutex never affect equality, and copy builds fresh ones.
 */
data class PollItem(
    override val id: String?,
    override val serviceId: String?,
    override val author: Author?,
    override val cardTime: String?,
    override val cardEyelet: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardImages: List<IImage>?,
    override val cardAdditionalTitles: List<VisualLink>?,
    override val cardDate: Date?,
    override val cardPlayer: CardPlayer?,
    override val cardSubtitles: List<VisualLink>?,
    override var cardLiveUpdates: List<LiveUpdate>?,
    override val cardLink: Link?,
    override val cardAttributes: CardAttributes?,
    override val cardCtas: List<VisualLink>?,
    override val category: List<Category>?,
    override val content: List<IItemParagraph>?,
    override val mainMediaImage: IImage?,
    override val mainMediaVideoItem: IPlayableItem?,
    override val milestones: List<LiveUpdate>?,
    override val liveUpdates: List<LiveUpdate>?,
    override val liveUpdatesRefreshInterval: Int?,
    override val images: List<IImage>?,
    override val eyelet: String?,
    override val title: String?,
    override val subtitle: String?,
    override val date: Date?,
    override val url: String?,
    override val tags: List<String>?,
    override val specialTag: VisualLink?,
    override val property: String?,
    override val variant: String?,
    override val previewContext: PreviewContext?,
    override val analyticsContext: ItemAnalyticsContext?,
    override val additionalLabel: Label?,
    val maximumResponses: Int?,
    val options: List<PollOption>?,
    val status: String?,
    override val mainMediaGalleryItem: GalleryItem?
) : IArticleSourceItem, IItemParagraph {

    // Starts false for every new instance, copies included.
    override var isLiveUpdateRefreshRoutineActive: Boolean = false
    // Seeded from liveUpdates, not from milestones, keeping entries whose milestone is exactly
    // true; updates flagged true, null and false start it with just the first. A null liveUpdates
    // gives an empty list.
    @Transient
    override val milestonesFlow: MutableStateFlow<List<LiveUpdate>> =
        MutableStateFlow(liveUpdates?.filter { it.milestone == true } ?: emptyList())
    // toList takes a snapshot, so later changes to the source list do not reach the flow.
    override val liveUpdatesFlow: MutableStateFlow<List<LiveUpdate>> =
        MutableStateFlow(liveUpdates?.toList() ?: emptyList())
    // Created per instance, so copies do not share a lock.
    @Transient
    override val liveUpdateRoutineMutex: Mutex = Mutex()
    // Recomputed on each read, with null parts as empty; id "a" and serviceId null give "a".
    override val liveUpdateRefreshRoutineId: String
        get() = (id ?: "") + (serviceId ?: "")
}
