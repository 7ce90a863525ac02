/*
 * Holds one contestant card's data as received and exposes it through IArticleSourceItem. At
 * construction the init block seeds two state flows from liveUpdates: the full list and its
 * milestone subset. A mutex, an activity flag and an id built from id and serviceId back a live
 * update refresh routine.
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

data class ContestantItem(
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
    override val previewContext: PreviewContext?,
    override val property: String?,
    override val specialTag: VisualLink?,
    override val subtitle: String?,
    override val tags: List<String>?,
    override val variant: String?,
    override val mainMediaGalleryItem: GalleryItem?
) : IArticleSourceItem {

    // Declared in the body, so it is left out of equals, hashCode and copy, and a copied item
    // starts with false again.
    override var isLiveUpdateRefreshRoutineActive: Boolean = false

    // Assigned in init, so it holds a value before any caller can read it.
    override val liveUpdatesFlow: MutableStateFlow<List<LiveUpdate>>

    // Its value comes from liveUpdates, not from the milestones constructor parameter.
    @Transient
    override val milestonesFlow: MutableStateFlow<List<LiveUpdate>>

    // Each instance, copies included, gets its own unlocked Mutex.
    @Transient
    override val liveUpdateRoutineMutex: Mutex = Mutex()

    // A null part becomes empty, so id "a1" and serviceId "s9" give "a1s9", and id "a1" with a
    // null serviceId gives "a1".
    override val liveUpdateRefreshRoutineId: String
        get() = (id ?: "") + (serviceId ?: "")

    init {
        // Milestones are the live updates flagged as such
        val _milestones = liveUpdates?.toList()?.filter { it.milestone == true }
        // A null milestone flag counts as not a milestone, and a null liveUpdates list yields an
        // empty flow.
        milestonesFlow = MutableStateFlow(_milestones ?: listOf())
        // toList copies the list, so the flow does not share the constructor's list instance.
        liveUpdatesFlow = MutableStateFlow(liveUpdates?.toList() ?: listOf())
    }

}
