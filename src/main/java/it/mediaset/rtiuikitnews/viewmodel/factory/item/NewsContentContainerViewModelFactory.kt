/*
 * Turns a placeholder item with the CONTENT resolver type, inside a single-item collection, into a
 * NewsContentContainerViewModel and draws its paragraphs in one column. Drawing each paragraph is
 * delegated to a paragraph helper, which returns a flag per paragraph, and the column disappears
 * once no paragraph reports true. The column's measured pixel height is submitted to the host's
 * local info helper under a key built from the view model. That stored height is read back both
 * synchronously and as a flow to set the column's minimum height, so a recreated container starts
 * at its last known size. Theme and article font size changes are pushed into the helper through
 * launched effects.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.ElementHeight
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.util.IWebViewParagraph
import it.mediaset.rtiuikitcore.view.common.conditional
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.ArticleFontSize
import it.mediaset.rtiuikitnews.view.paragraph.rememberItemParagraphHelper
import it.mediaset.rtiuikitnews.view.paragraph.toParagraphPositionEnum
import it.mediaset.rtiuikitnews.view.util.ResolverType
import it.mediaset.rtiuikitnews.viewmodel.NewsContentContainerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

/**
 * Registered with priority 1 and only matches items that pass canCreateViewModel.
 */
class NewsContentContainerViewModelFactory : ComposableItemViewModelFactory<NewsContentContainerViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: NewsContentContainerViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {
        // Needed to convert the stored pixel heights into dp.
        val density = LocalDensity.current
        val colorSchema by factoryHelper.rememberColorSchema()

        val itemParagraphHelper = rememberItemParagraphHelper(
            viewFactoryArguments.host,
            factoryHelper.coreEventHandler,
            viewModel,
            false
        )
        // Taken once per composition because remember has no keys, so later changes to
        // viewModel.content are not picked up here; null content gives an empty list.
        val paragraphs = remember { viewModel.content?.toList() ?: listOf() }

        // With no paragraphs the column is never drawn, so no height is ever submitted for this
        // key.
        var canDrawContainer by remember { mutableStateOf(paragraphs.isNotEmpty()) }
        // Every paragraph starts as true so all of them are drawn on the first pass; the map is
        // keyed by equality, so equal paragraphs share one entry.
        val approvals = remember {
            val mutable: MutableMap<IItemParagraph, Boolean> = mutableMapOf()
            viewModel.content?.toList()
                ?.associateWithTo(mutable) { true }
            mutable
        }

        // Key under which the measured height of this content is stored
        val infoHeightIdentifier = remember { computeMinimumHeightInfoKey(viewModel) }
        val infoHelper = viewFactoryArguments.host.localInfoHelper
        // Fallback minimum height when nothing is stored yet.
        val heightMinDp = 0.dp
        val coroutineScope = rememberCoroutineScope()

        // derivedStateOf reads no snapshot state here, so the flow is built once and rebuilt only
        // when the key or minimum changes.
        val heightFlow by
            remember(infoHeightIdentifier, heightMinDp) {
                derivedStateOf {
                    // The flow to collect the data from, converted to a kotlin one
                    infoHelper
                        .infoFor(infoHeightIdentifier)
                        .asFlow()
                        // Getting additional info height out of additional info generic type
                        .filterIsInstance<ElementHeight>()
                        // Mapping out the value in a more consumable way
                        .map { heightInfo ->
                            val heightDp =
                                with(density) {
                                    // A missing height becomes 0 dp; for example 300 px at density
                                    // 2.0 becomes 150 dp.
                                    heightInfo.height?.toDp() ?: 0.dp
                                }
                            heightDp
                        }
                        // Convert to a kotlin state flow
                        .stateIn(
                            scope = coroutineScope,
                            started = SharingStarted.Eagerly,
                            // Stored height if present, otherwise the minimum height
                            initialValue =
                                (infoHelper
                                    .infoForSync(infoHeightIdentifier) as? ElementHeight)
                                    ?.let {
                                        // The synchronous read lets the first frame already use
                                        // the stored height instead of waiting for the flow; if
                                        // nothing is stored, or the stored value is not an
                                        // ElementHeight, heightMinDp is used.
                                        val heightDp =
                                            with(density) {
                                                it.height?.toDp() ?: 0.dp
                                            }
                                        heightDp
                                    } ?: heightMinDp
                        )
                }
            }
        // Collecting the state to produce the modifier
        val minimumHeightState = heightFlow.collectAsState()

        // Reapplied every time the color schema changes.
        LaunchedEffect(colorSchema) { itemParagraphHelper.applyTheme(colorSchema) }
        // The null key makes this run once for the life of the composition; only ArticleFontSize
        // values reach the text views.
        LaunchedEffect(null) {
            withContext(Dispatchers.Default) {
                itemParagraphHelper.paragraphsSizeFlow
                    .filterIsInstance<ArticleFontSize>()
                    .collect { size ->
                        itemParagraphHelper.updateTextViewsWithTextSizePercent(size.textSizePercent)
                    }
            }
        }

        // When false, the whole column, including its height reporting, is skipped.
        if (canDrawContainer) {
            // A missing schema or background color leaves the background unspecified.
            val backgroundColor = colorSchema?.bgColor?.toColor() ?: Color.Unspecified
            Column(
                modifier = modifier.background(backgroundColor, RectangleShape).fillMaxWidth()
                    .heightIn(min = minimumHeightState.value)
                    .padding(vertical = 8.dp)
                    .onGloballyPositioned { coordinates ->
                        if (paragraphs.isNotEmpty()) {
                            // Each layout pass stores the full measured height, including the
                            // vertical padding, and that value comes back through the height flow
                            // as the next minimum.
                            viewFactoryArguments.host.localInfoHelper.submitInfo(
                                infoHeightIdentifier,
                                ElementHeight(coordinates.size.height)
                            )
                        }
                    }
            ) {
                // The position passed to the helper is derived from the index and the full index
                // range of the list.
                paragraphs.forEachIndexed { index, paragraph ->
                    val isWebView = paragraph is IWebViewParagraph

                    // Web views get 24 dp of extra bottom padding; horizontal padding is 8 dp for
                    // polls, 0 dp for galleries and 16 dp otherwise.
                    approvals[paragraph] =
                        itemParagraphHelper.drawContent(
                            Modifier
                                .conditional(isWebView) { padding(bottom = 24.dp) }
                                .padding(
                                    horizontal = when (paragraph) {
                                        is PollItem -> 8.dp
                                        is GalleryItem -> 0.dp
                                        else -> 16.dp
                                    }
                                ),
                            paragraph,
                            index.toParagraphPositionEnum(paragraphs.indices)
                        )
                }
                // If every paragraph returns false, the column is removed on the next
                // recomposition; only this line sets the flag, and it runs inside the column, so
                // the flag does not turn true again afterwards.
                canDrawContainer = approvals.any { it.value }
            }
        }
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        // All three checks must hold; the resolver type string is mapped through
        // ResolverType.safeValueOf before the comparison.
        return factoryArguments.collectionViewModel is SingleItemCollectionViewModel
                && model is PlaceholderItem
                && ResolverType.safeValueOf(model.resolverType) == ResolverType.CONTENT
    }

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): NewsContentContainerViewModel? {
        // The result may be null, as the declared return type allows.
        return NewsContentContainerViewModel.fromModel(model)
    }

    override val priorityInt: Int get() {
        return 1
    }

    /**
     * Builds the key for the stored height from the view model's id, title and content
     */
    private fun computeMinimumHeightInfoKey(
        model: NewsContentContainerViewModel
    ) = "${LAST_REGISTERED_HEIGHT_COMMON_PREFIX_KEY}${model.reusableID}_${model.title}_content_${
        model.content?.joinToString(",", prefix = "[", postfix = "]") ?: ""
    }"

    /**
     * With reusableID "x1", title "T" and two paragraphs whose string forms are p1 and p2, the key
     * is "NewsContentContainerViewModelFactory_Height_x1_T_content_[p1,p2]"; null content leaves
     * nothing after "_content_".
     */
    private companion object {
        @Deprecated("Introduced to avoid flickering")
        const val LAST_REGISTERED_HEIGHT_COMMON_PREFIX_KEY =
            "NewsContentContainerViewModelFactory_Height_"
    }
}
