package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.setPaddingBottom
import it.mediaset.rtiuikitcore.view.recyclerview.AnalyticsEvent
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * A helper class for managing and rendering gallery paragraphs.
 *
 * This class is responsible for:
 * - Managing the lifecycle of [GalleryCardViewModel] instances associated with [GalleryItem]s.
 * - Providing a method to build a gallery paragraph view, applying various styling options.
 * - Supporting both XML ([View]-based) and Composable rendering targets via [ComposeView].
 * - Handling shared state (color schemes) and event handling (analytics and fullscreen navigation).
 *
 * @property context The Android [Context] used to create [ComposeView] instances.
 * @property isCompat Whether the Composable gallery view for the item should use the compat variant instead.
 * @property mColorSchemaFlow A [Flow] emitting the current [ColorSchema] for theming.
 * @property viewModel Optional [ViewModel] instance.
 * @property mGalleryItemToGalleryViewModelMap A map of [GalleryItem]s to their corresponding [GalleryCardViewModel] to avoid recreating VM instances for items.
 */
class GalleryParagraphSubHelper
    (
    private val context : Context,
    private val isCompat : Boolean,
    private val mColorSchemaFlow : Flow<ColorSchema>,
    private val viewModel : ViewModel?,
    private val analyticsEventHandler : (AnalyticsEvent) -> Unit,
    private val coreEventHandler : ((CoreEvent) -> Unit)?
) {
    /**
     * Map storing [GalleryItem] objects as keys and their corresponding
     * [GalleryCardViewModel] instances as values.
     *
     * This cache is used to ensure that ViewModel instances are reused for the same [GalleryItem],
     * preventing unnecessary recreation and maintaining state.
     */
    private val mGalleryItemToGalleryViewModelMap : MutableMap<GalleryItem, GalleryCardViewModel> = LinkedHashMap()

    /**
     * Composable function that renders the gallery paragraph content.
     *
     * @param modifier [Modifier] to apply to GalleryComposable
     * @param viewModel [GalleryCardViewModel] instance for the item
     */
    @Composable
    private fun Content(
        modifier: Modifier,
        viewModel: GalleryCardViewModel
    ) {
        // Report image index changes of the gallery to the analytics handler
        LaunchedEffect(key1 = viewModel) { with(GalleryCardViewModel) { viewModel.manageImageIndexChangeAnalyticsEvent(analyticsEventHandler) } }

        // The fullscreen callback is wired here so both the View and the Composable paths share
        // one navigation rule.
        viewModel.Compose(
            modifier
                .fillMaxWidth(),
            allowFullScreen = false,
            isCompat,
            mColorSchemaFlow.filterNotNull()
        ){ fullscreenRequested -> handleFullscreenRequest(viewModel, fullscreenRequested) }
    }

    /**
     * Sends a NavigationEvent to the core event handler when the gallery card reports `false`.
     * A proxy "gallery_fullscreen" name is used for the Link so the handler can distinguish
     * a gallery full screen request from other navigations.
     *
     * @param viewModel GalleryCardViewModel instance for the item
     * @param fullscreenRequested Flag reported by the gallery card
     */
    fun handleFullscreenRequest(viewModel: GalleryCardViewModel, fullscreenRequested: Boolean) {
        // The card reports `false` to request fullscreen; `true` sends nothing, so the check is
        // inverted on purpose relative to the parameter name.
        if (!fullscreenRequested) {
            val link = Link(
                /* galleryFullscreenKey - special name to differentiate Gallery navigation from others */
                "gallery_fullscreen",
                LinkType.NAMEDURL,
                LinkTarget.SELF)

            // With no core event handler the request is dropped silently; the same view model is
            // passed so the handler can tell which gallery asked.
            coreEventHandler?.let { it(NavigationEvent(viewModel, link, null)) }
        }
    }

    /**
     * Returns an existing [GalleryCardViewModel] associated with the given [galleryItem],
     * or creates and caches a new one if it does not already exist.
     *
     * This ensures that each [GalleryItem] maps to a single persistent [GalleryCardViewModel],
     * maintaining state across recompositions and avoiding duplicate instantiations.
     *
     * @param galleryItem The [GalleryItem] to retrieve or create a view model for.
     * @return The existing or newly created [GalleryCardViewModel], or null if creation failed.
     */
    fun getOrCreateViewModel(galleryItem : GalleryItem) : GalleryCardViewModel? {
        // Items are used as map keys, so reuse depends on GalleryItem equality and hash; an equal
        // item gets the same view model.
        var viewModel : GalleryCardViewModel? = mGalleryItemToGalleryViewModelMap[galleryItem]

        if (viewModel == null){
            viewModel = GalleryCardViewModel.fromModel(galleryItem)
            if (viewModel != null) {
                mGalleryItemToGalleryViewModelMap[galleryItem] = viewModel
            }
        }

        return viewModel
    }

    fun buildGalleryParagraph(paragraph: GalleryItem, isTerminalItem: Boolean): View {
        // Same lookup-or-create as getOrCreateViewModel: a failed creation is not cached, so a
        // later call for the same item retries fromModel.
        val viewModel = mGalleryItemToGalleryViewModelMap[paragraph] ?:
            GalleryCardViewModel.fromModel(paragraph)?.also { mGalleryItemToGalleryViewModelMap[paragraph] = it }

        val composeView = ComposeView(context)
        // The terminal item has no trailing gap; others get 24 dp converted to pixels for the
        // view's own padding, e.g. 72 px at density 3.
        val bottomPadding = if (isTerminalItem) 0 else dpToPx(composeView.context, 24f)
        composeView.setPaddingBottom(bottomPadding)

        // If no view model could be created the view stays empty but keeps its padding, so the
        // caller always gets a View back.
        composeView.setContent {
            viewModel?.let { Content(Modifier, it) }
        }
        return composeView
    }

    // Dropping the cache means later calls build fresh view models; views already created keep
    // references to the old ones.
    fun dispose(){
        mGalleryItemToGalleryViewModelMap.clear()
    }

    /**
     * Renders a gallery paragraph in Composable target.
     *
     * @param modifier [Modifier] to apply to the gallery's container
     * @param paragraph The [GalleryItem] data model from which the gallery is rendered
     * @param isTerminalItem Specific behavior for last item on the list
     *
     * @return `true` if the gallery was rendered; `false` if the [GalleryItem] data could not be mapped to a [GalleryCardViewModel].
     */
    @Composable
    fun drawGalleryParagraph(
        modifier: Modifier,
        paragraph: GalleryItem,
        isTerminalItem: Boolean
    ) : Boolean {
        // Keyed on the paragraph, so a new item re-runs the lookup while recompositions with the
        // same item reuse the cached result instead of hitting the map each time.
        val viewModel = remember(paragraph){
            derivedStateOf { getOrCreateViewModel(paragraph) }
        }.value

        // A null view model means the item could not be mapped; returning false lets the caller
        // render a fallback instead of an empty slot.
        if (viewModel == null) {
            return false
        }

        // Matches the 24 dp gap of the View path; the last item gets no bottom spacing.
        val bottomPadding = if(isTerminalItem) 0.dp else 24.dp
        Content(modifier.padding(bottom = bottomPadding), viewModel)

        return true
    }
}
