/*
 * Immutable article model that serves both as a card item and as a widget page view model. Its
 * live-update state is kept outside the constructor: two state flows seeded once from liveUpdates,
 * a mutex and an activity flag that a refresh routine can use. Page, reuse and routine identifiers
 * are all derived from id and serviceId.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.view_request.WidgetType
import it.mediaset.rtiuikitcore.viewmodel.WidgetPageViewModel
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Only constructor properties take part in equals, hashCode and copy, so a copy gets fresh flows,
 * a new mutex and a reset flag.
 */
data class ArticleItem(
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
    val cardBadgeLabel: String?,
    val cardRelatedItems: List<IItem>?,
    val channelLabels: List<LabelReference>?,
    val editorialLabels: List<LabelReference>?,
    val brandReference: String?,
    val articleType: ArticleType?
) : IArticleSourceItem, WidgetPageViewModel {
    override val widgetType: WidgetType
        get() = WidgetType.article

    // Declared in the body rather than the constructor, so every new instance or copy starts with
    // this flag false.
    override var isLiveUpdateRefreshRoutineActive: Boolean = false

    // Seeded with the live updates flagged as milestones
    @Transient
    override val milestonesFlow: MutableStateFlow<List<LiveUpdate>> = MutableStateFlow(this.liveUpdates?.toList()?.filter { it.milestone == true } ?: emptyList())
    // Holds a snapshot of the full liveUpdates list taken at construction, or empty when it is
    // null; later changes to cardLiveUpdates do not reach it.
    override val liveUpdatesFlow: MutableStateFlow<List<LiveUpdate>> = MutableStateFlow(this.liveUpdates?.toList() ?: emptyList())
    @Transient
    override val liveUpdateRoutineMutex: Mutex = Mutex()
    // Plain concatenation, e.g. id "x/1" and serviceId "s" give "x/1s"; a null part contributes
    // nothing.
    override val liveUpdateRefreshRoutineId: String
        get() = (id ?: "") + (serviceId ?: "")

    // Takes the last slash-separated segment, e.g. "news/article/42" gives "42". An id without a
    // slash is returned whole, and a trailing slash yields an empty string.
    override val pageID: String?
        get() = id?.split("/")?.last()
    override val link: Link?
        get() = this.cardLink
    // A null id gives an empty reuse key.
    override val reusableID: String
        get() = this.id ?: ""

    // Uses WidgetPageViewModel's implementation by name; Kotlin needs this qualified super form
    // when more than one supertype offers one.
    override val isSidebarLayoutSupported: Boolean get() {
        return super<WidgetPageViewModel>.isSidebarLayoutSupported
    }

    // Forwards to WidgetPageViewModel's implementation in the same explicit way as the property
    // above.
    override fun setLayoutInSidebar(layoutInSidebar: Boolean) {
        super<WidgetPageViewModel>.setLayoutInSidebar(layoutInSidebar)
    }
}
