/*
 * Models a recipe item that is shown both as a card and as its own widget page, with recipe-only
 * fields added to the shared article fields. The constructor data is fixed, apart from
 * cardLiveUpdates. The body adds derived identifiers and live-update state: two state flows seeded
 * in init, an activity flag and a mutex. Because these are declared in the class body, the data
 * class leaves them out of equals, hashCode and copy, so a copy starts with fresh flows, a fresh
 * mutex and the flag false.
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
import it.mediaset.rtiuikitcore.view_request.WidgetType
import it.mediaset.rtiuikitcore.viewmodel.WidgetPageViewModel
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Only the last four parameters are recipe-specific; every other parameter overrides a member of
 * the implemented interfaces.
 */
data class RecipeItem(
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
  val cookingTime: String?,
  val difficulty: String?,
  val preparationTime: String?,
) : IArticleSourceItem, WidgetPageViewModel {
    // Mutable per-instance flag for the refresh routine; it starts false and is not compared by
    // equals.
    override var isLiveUpdateRefreshRoutineActive: Boolean = false
    override val widgetType: WidgetType
        get() = WidgetType.recipe
    // Items with a null id all get the same empty reusable ID.
    override val reusableID: String
        get() = id ?: ""
    override val link: Link?
        get() = cardLink
    // Last "/"-separated segment of the id
    override val pageID: String?
        get() = id?.split("/")?.last()
    // Assigned in init instead of inline; @Transient leaves the field out of Java serialization.
    @Transient
    override val milestonesFlow: MutableStateFlow<List<LiveUpdate>>
    override val liveUpdatesFlow: MutableStateFlow<List<LiveUpdate>>
    // Each instance gets its own mutex, so a copy made with copy() does not share the lock.
    @Transient
    override val liveUpdateRoutineMutex = Mutex()
    // Concatenation with no separator, e.g. id "a/b" and serviceId "s" give "a/bs", and both null
    // give "".
    override val liveUpdateRefreshRoutineId: String
        get() = "${id ?: ""}${serviceId ?: ""}"

    init {
        // The == true check drops both false and null milestone values.
        val milestonesFromLiveUpdates = liveUpdates?.filter { it.milestone == true }
        milestonesFlow = MutableStateFlow(milestonesFromLiveUpdates ?: emptyList())
        // toList gives the flow a separate list rather than the constructor's list; a null
        // liveUpdates becomes an empty list.
        liveUpdatesFlow = MutableStateFlow(liveUpdates?.toList() ?: emptyList())
    }
}
