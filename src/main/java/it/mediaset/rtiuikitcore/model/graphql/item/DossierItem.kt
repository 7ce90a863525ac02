/*
 * Models a dossier article item whose fields arrive through the constructor and satisfy
 * IArticleSourceItem. Beyond those fields, each instance keeps its own live-update state. Two
 * state flows are seeded once from liveUpdates, and a mutex and an activity flag are kept for a
 * refresh routine. That routine is keyed by an id built from id and serviceId.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import java.util.Date

data class DossierItem(
    override val id : String?,
    override val serviceId : String?,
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
): IArticleSourceItem {

    // Declared in the class body, so data-class equals, hashCode and copy ignore it, and a copied
    // instance starts with false.
    override var isLiveUpdateRefreshRoutineActive: Boolean = false

    // Live updates flagged as milestones
    @Transient
    override val milestonesFlow : MutableStateFlow<List<LiveUpdate>> =
        MutableStateFlow(liveUpdates?.toList()?.filter { it.milestone == true } ?: listOf())

    // Seeded from a snapshot of liveUpdates taken at construction, or from an empty list when that
    // is null. The milestones flow above filters the same snapshot on milestone == true, not the
    // milestones property. copy() builds fresh flows from liveUpdates, not from these flows'
    // current values.
    override val liveUpdatesFlow : MutableStateFlow<List<LiveUpdate>> =
        MutableStateFlow(liveUpdates?.toList() ?: listOf())

    // Each instance, including every copy, gets its own unlocked Mutex, so a lock held on one
    // instance does not guard another.
    @Transient
    override val liveUpdateRoutineMutex: Mutex = Mutex()

    // Recomputed on every read by concatenating id and serviceId, with a null part contributing
    // nothing. For example, id "42" and serviceId "svc" give "42svc".
    override val liveUpdateRefreshRoutineId: String
        get() = "${id ?: ""}${serviceId ?: ""}"
}
