/*
 * Renders an ITEM_MINI grid collection of LIGHT or RANKING cards as a horizontally paged carousel
 * with a row of selector dots beneath it. Ads are rendered separately below the carousel, followed
 * by the paging footer. The collection's items are split into regular cards and ads, and the
 * regular cards are grouped into pages of three or two. One LazyListState drives the page row and
 * another drives the dot row; selectItem keeps the two aligned whenever scrolling stops or a dot
 * is tapped. Colours come from the section, the collection attributes and the remembered
 * ColorSchema, and isColorReversed is the shared switch for the light-on-dark palette.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.common.isNotAdv
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.LazyListItemVisibilityBundle
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.currentShownMostVisibleItemIndex
import it.mediaset.rtiuikitcore.view.utils.isDarkColor
import it.mediaset.rtiuikitcore.view.utils.mostVisibleItemVisibilityBundle
import it.mediaset.rtiuikitcore.view.utils.scrollAndCenterToIndex
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.view.utils.toDp
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.util.getBackgroundColor
import it.mediaset.rtiuikitnews.view.util.isDarkBackgroundColor
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.common.paging.CPagingInfiniteScrollLoadMore
import it.mediaset.rtiuikitnews.viewmodel.factory.item.AdvViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxNewsCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxSoftNewsCardViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Claims only collections that isCollectionRecognized accepts and draws them with
 * ListingCollectionViewModel.
 */
class ListingItemMiniCollectionViewModelFactory :
    NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    override fun filterItemViewModelFactories(
        factories: List<ViewModelFactory<*, *, *>>
    ): List<ItemViewModelFactory<*>> {
        // Children of this collection can be drawn only by these three item factories; every other
        // factory in the pool is dropped before child lookup.
        return factories.filterIsInstance<ItemViewModelFactory<*>>().filter {
            it is BoxNewsCardViewModelFactory || it is AdvViewModelFactory || it is BoxSoftNewsCardViewModelFactory
        }
    }

    override fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean {
        val attributes = collection.attributes
        // Each branch must pass in order: the ITEM_MINI template, then the GRID layout, then the
        // card variants. A null items list yields null, which is not equal to true, so the
        // collection is rejected. An empty list passes, because all on an empty list is true.
        return when {
            attributes?.template != CollectionTemplate.ITEM_MINI -> false
            collection.attributes?.layout != CollectionLayout.GRID -> false
            else -> collection.itemsConnection?.items?.all {
                // A single card with any other variant, or with no card attributes, rejects the
                // whole collection.
                it.cardAttributes?.variant in setOf(CardVariant.LIGHT, CardVariant.RANKING)
            } == true
        }
    }

    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): ListingCollectionViewModel? {
        // Any null returned here comes from fromModel itself.
        return ListingCollectionViewModel.fromModel(model)
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colorSchema = factoryHelper.rememberColorSchema()
        // The bundle supplies a flow of the accumulated pages; viewModel.items is only the value
        // shown before the flow emits.
        val infiniteScrollDataBundle = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        val items by infiniteScrollDataBundle.items.collectAsState(viewModel.items)

        val itemFactories by rememberItemViewModelFactories(factoryPool)

        // derivedStateOf re-splits whenever the collected items change. The result pairs regular
        // ITEM_MINI cards that are not ads with the AdvBaseItem entries taken from the unfiltered
        // list.
        val splitItems by remember {
            derivedStateOf {
                items.orEmpty().filterOutUnmanagedItems()
                    .filter { it.isNotAdv() && it.cardAttributes?.template == CardTemplate.ITEM_MINI } to
                        items.orEmpty().filterIsInstance<AdvBaseItem>()
            }
        }
        val (baseItems, advItems) = splitItems

        // Restarts only when the colour schema changes. The background counts as dark if any of
        // the three sources reports it as dark: schema bgColor, collection bgColor, or section
        // attributes.
        LaunchedEffect(colorSchema.value) {
            val isDark = colorSchema.value?.bgColor?.isDarkColor() == true
                    || viewModel.attributes?.bgColor?.toColor()?.isDarkColor() == true
                    || viewFactoryArguments.sectionViewModel.attributes?.isDarkBackgroundColor() == true

            viewModel.setIsDarkBackgroundColor(isDark)
        }

        Column(
            modifier = modifier
                .background(Color.Transparent)
                .fillMaxWidth()
        ) {
            // With no regular cards, the carousel and dots are skipped entirely, but ads and the
            // paging footer are still drawn.
            if (baseItems.isNotEmpty()) {
                // Groups the items into pages of three (ranking) or two; the remainder forms the last page
                val collectionItemsCoupled = remember(baseItems) {
                    // index tracks where the last full page ended, so the leftover cards can be
                    // appended afterwards.
                    mutableListOf<List<IItem>>().apply {
                        var index = 0
                        // Example with seven cards and no ranking: pages [0,1], [2,3] and [4,5]
                        // are added, and index becomes 6. The tail check then adds [6]. With
                        // ranking, the same seven cards give [0,1,2], [3,4,5] and then [6].
                        baseItems.forEachIndexed { i, _ ->
                            if (isRanking(viewModel)) {
                                // A triple starts only on a multiple of three that still has two
                                // cards after it. A short tail is left for the remainder step.
                                if (i % 3 == 0 && i + 2 < baseItems.size) {
                                    add(listOf(baseItems[i], baseItems[i + 1], baseItems[i + 2]))
                                    index = i + 3
                                }
                            } else {
                                if (i % 2 == 0 && i + 1 < baseItems.size) {
                                    add(listOf(baseItems[i], baseItems[i + 1]))
                                    index = i + 2
                                }
                            }
                        }

                        if (index < baseItems.size) {
                            add(baseItems.subList(index, baseItems.size))
                        }
                    }
                }

                val density = LocalDensity.current
                val listState = rememberLazyListState()
                val selectorItemsState = rememberLazyListState()
                val coroutineScope = rememberCoroutineScope()

                // A tolerance, so a page counts as fully visible when its visibility reaches 1
                // minus this value.
                val floatValue = remember { 0.0001f }
                // These are State objects that follow the scroll position. Later readers use
                // .value to get the current bundle or index.
                val currentShownItem =
                    listState.mostVisibleItemVisibilityBundle()
                val currentShownIndex =
                    listState.currentShownMostVisibleItemIndex()

                // Holds the tallest page measured so far, so every page is at least that tall. The
                // value only ever grows.
                var rowMinHeight by remember { mutableStateOf(0.dp) }

                // Snaps to the most visible page once scrolling stops
                LaunchedEffect(listState.isScrollInProgress) {
                    // This also runs on first composition, because scrolling is not in progress
                    // then.
                    if (!listState.isScrollInProgress) {
                        // A null index means snapping to whichever page is currently most visible.
                        coroutineScope.selectItem(
                            floatValue, listState, currentShownItem, null, currentShownIndex, selectorItemsState
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Fixed slot heights for each card position within a page: heading line height
                    // times 5 for ranking, or times 6 otherwise. Keys match the page sizes of
                    // three or two, and the map is rebuilt when items change.
                    val itemHeights = remember(items) {
                        val itemHeight = with(density) {
                            (TextStyles.mobileHeading4.lineHeight * (if (isRanking(viewModel)) 5 else 6)).toDp()
                        }

                        if (isRanking(viewModel)) {
                            mutableMapOf<Int, MutableStateFlow<Dp>>(
                                0 to MutableStateFlow(itemHeight),
                                1 to MutableStateFlow(itemHeight),
                                2 to MutableStateFlow(itemHeight),
                            )
                        } else {
                            mutableMapOf<Int, MutableStateFlow<Dp>>(
                                0 to MutableStateFlow(itemHeight),
                                1 to MutableStateFlow(itemHeight),
                            )
                        }
                    }

                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState
                    ) {
                        // One lazy entry per page, not per card.
                        items(collectionItemsCoupled.size) { rowIndex ->
                            val pad =
                                if (rowIndex == collectionItemsCoupled.lastIndex) {
                                    // Only the last page gets this trailing padding. Example with
                                    // a 360dp screen and no ranking: the page is 360 - 32 - 60 =
                                    // 268dp wide. Other pages take 16 + 268 = 284dp, so the next
                                    // page peeks in by 76dp. The last page takes 16 + 268 + 76 =
                                    // 360dp, so it can settle at the start like the others.
                                    16.dp + if (isRanking(viewModel)) {
                                        44.sp.toDp() + 16.dp
                                    } else {
                                        60.dp
                                    }
                                } else {
                                    0.dp
                                }

                            // This is the peek space taken off every page's width. Ranking uses a
                            // value based on 44sp plus 16dp.
                            val widthPad =
                                if (isRanking(viewModel)) {
                                    44.sp.toDp() + 16.dp
                                } else {
                                    60.dp
                                }

                            // Pages other than the one currently shown are drawn at half opacity.
                            Column(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        end = pad
                                    )
                                    .heightIn(min = rowMinHeight)
                                    .width(
                                        LocalConfiguration.current.screenWidthDp
                                            .dp
                                            .minus(32.dp)
                                            .minus(
                                                widthPad
                                            )
                                    )
                                    .alpha(
                                        if (rowIndex == currentShownIndex.value) {
                                            1f
                                        } else {
                                            0.5f
                                        }
                                    )
                                    .onGloballyPositioned { coordinates ->
                                        with(density) {
                                            val height = coordinates.size.height.toDp()
                                            // Heights only ratchet upward, so pages of different
                                            // height still end up the same height. Avoiding
                                            // shrinking also keeps a recomposition from lowering
                                            // the minimum that was just applied.
                                            if (height > rowMinHeight) {
                                                rowMinHeight = height
                                            }
                                        }
                                    },
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // A position missing from itemHeights collects Dp.Unspecified,
                                // which leaves that card at its natural height.
                                collectionItemsCoupled[rowIndex]
                                    .forEachIndexed { colIndex, item ->
                                        val itemHeight by (itemHeights[colIndex] ?: flowOf(Dp.Unspecified))
                                            .collectAsState(Dp.Unspecified)

                                        // Position of the item in the whole collection
                                        val absoluteIndex = if (rowIndex == 0) {
                                            // On the first page, the page offset is zero.
                                            colIndex
                                        } else {
                                            // Example with pairs: rowIndex 2 and colIndex 1 give 2
                                            // + 2 + 1 = 5.
                                            collectionItemsCoupled.subList(0, rowIndex).sumOf { it.size } + colIndex
                                        }

                                        // The absolute index is passed so that each card is
                                        // identified by its position in the whole list, not within
                                        // its page.
                                        CCollectionChild(
                                            Modifier
                                                .height(itemHeight)
                                                .fillMaxWidth(),
                                            itemFactories,
                                            factoryHelper,
                                            viewFactoryArguments,
                                            viewModel,
                                            absoluteIndex,
                                            item
                                        )

                                        // A 1dp line separates cards within a page; none is drawn
                                        // after a page's last card.
                                        if (colIndex != collectionItemsCoupled[rowIndex].lastIndex) {
                                            // Branches are checked in order, so a reversed palette
                                            // wins over the grid-variant grey.
                                            val separatorColor = when {
                                                isColorReversed(
                                                    viewFactoryArguments.sectionViewModel,
                                                    colorSchema.value
                                                ) -> Colors.greyWhite

                                                // This reads viewModel.items directly, not the
                                                // collected list, when picking the grid grey.
                                                viewModel.attributes?.layout == CollectionLayout.GRID &&
                                                        viewModel.items?.any {
                                                            it.cardAttributes?.variant in setOf(
                                                                CardVariant.LIGHT,
                                                                CardVariant.RANKING
                                                            )
                                                        } == true -> Colors.greyGrey2

                                                else -> Colors.greyGrey1
                                            }

                                            Spacer(
                                                modifier = Modifier
                                                    .background(separatorColor)
                                                    .fillMaxWidth()
                                                    .height(1.dp)
                                            )
                                        }
                                    }
                            }
                        }
                    }

                    // The width cap of 4 × 12 + 5 × 8 = 88dp fits five 8dp dots and their four
                    // 12dp gaps. With more pages, the dot row scrolls and is re-centred by
                    // selectItem.
                    LazyRow(
                        modifier = Modifier.widthIn(max = 4 * 12.dp + 5 * 8.dp),
                        state = selectorItemsState,
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Each dot maps one-to-one to a page index in collectionItemsCoupled.
                        items(collectionItemsCoupled.size) { index ->
                            Box(
                                modifier = Modifier
                                    .size(8.dp)
                                    .clearClickable {
                                        // A tapped dot jumps to its page and centres itself in the
                                        // dot row.
                                        coroutineScope.selectItem(
                                            floatValue,
                                            listState,
                                            currentShownItem,
                                            index,
                                            currentShownIndex,
                                            selectorItemsState
                                        )
                                    }
                                    .clip(CircleShape)
                                    .background(
                                        if (index == currentShownIndex.value) {
                                            // The active dot follows currentShownIndex, so it
                                            // updates while the page row is being scrolled, not
                                            // only after snapping.
                                            getDotSelectorSelectedColor(
                                                viewFactoryArguments.sectionViewModel,
                                                colorSchema.value
                                            )
                                        } else {
                                            getDotSelectorColor(
                                                viewFactoryArguments.sectionViewModel,
                                                colorSchema.value
                                            )
                                        }
                                    )
                            )
                        }
                    }
                }
            }

            // Ads are drawn full width below the carousel. The index passed is the position among
            // ads, not within the whole collection.
            advItems.forEachIndexed { index, item ->
                CCollectionChild(
                    Modifier.fillMaxWidth(), itemFactories, factoryHelper, viewFactoryArguments, viewModel, index, item
                )
            }

            // The footer is given the full unsplit item list, so ads count toward paging as well.
            CPagingInfiniteScrollLoadMore(
                viewModel = viewModel,
                list = items,
                infiniteScrollBundle = infiniteScrollDataBundle
            )
        }
    }

    /**
     * Starts the page snap and the dot-row centring as sibling coroutines under one parent, so
     * they run concurrently. It returns immediately without waiting for either.
     */
    private fun CoroutineScope.selectItem(
        floatValue: Float,
        listState: LazyListState,
        currentShownItem: State<LazyListItemVisibilityBundle?>,
        index: Int?,
        currentShownIndex: State<Int>,
        selectorItemsState: LazyListState
    ) {
        launch {
            launch {
                snapToIndex(floatValue, listState, currentShownItem, index, currentShownIndex)
            }

            // When no index is given, the dot row centres on the currently shown page, keeping
            // dots and pages in line after a snap.
            launch {
                selectorItemsState.scrollAndCenterToIndex(
                    index ?: currentShownIndex.value
                )
            }
        }
    }

    /**
     * scrollToItem jumps without animation and aligns the target page's leading edge, offset 0.
     */
    private suspend fun snapToIndex(
        floatValue: Float,
        listState: LazyListState,
        currentShownItem: State<LazyListItemVisibilityBundle?>,
        index: Int?,
        currentShownIndex: State<Int>
    ) {
        // The null case is the idle snap after a scroll: it moves only when the most visible page
        // is less than about 99.99% visible. No bundle counts as 0%, so it snaps.
        if (index == null) {
            if ((currentShownItem.value?.visibilityPercentage ?: 0f) < (1f - floatValue)) {
                listState.scrollToItem(
                    currentShownIndex.value,
                    0
                )
            }
        } else {
            // A tapped dot always scrolls, even if that page is already shown.
            listState.scrollToItem(index, 0)
        }
    }

    /**
     * A single RANKING card is enough to switch the whole collection to triples and ranking sizes.
     * Null items give false.
     */
    private fun isRanking(viewModel: ListingCollectionViewModel) =
        viewModel.items?.any { it.cardAttributes?.variant == CardVariant.RANKING } ?: false

    /**
     * Unselected dot: translucent white on reversed backgrounds, grey otherwise.
     */
    private fun getDotSelectorColor(sectionViewModel: SectionViewModel, colorSchema: ColorSchema?): Color =
        if (isColorReversed(sectionViewModel, colorSchema)) Colors.greyWhite.copy(alpha = 0.25f) else Colors.greyGrey2

    /**
     * Selected dot: solid white on reversed backgrounds, the primary colour otherwise.
     */
    private fun getDotSelectorSelectedColor(sectionViewModel: SectionViewModel, colorSchema: ColorSchema?): Color =
        if (isColorReversed(sectionViewModel, colorSchema)) Colors.greyWhite else Colors.primaryDefault

    private fun isBackgroundColored(
        sectionViewModel: SectionViewModel,
        colorSchema: ColorSchema?,
        viewModel: ListingCollectionViewModel
    ): Boolean =
        (if (colorSchema?.bgColor?.toColor() != null) {
            true
        } else {
            sectionViewModel.attributes?.let { it.getBackgroundColor() != Colors.greyWhite }
                ?: viewModel.attributes?.bgColor?.toColor()
        }) != null

    /**
     * Decides whether light foreground colours are used. It is read by the separator and by both
     * dot colour helpers.
     */
    private fun isColorReversed(sectionViewModel: SectionViewModel, colorSchema: ColorSchema?): Boolean {
        // When the schema has a background colour, its darkness alone decides, and section
        // attributes are not consulted.
        colorSchema?.bgColor?.let { return it.isDarkColor() }
        // Without a schema colour, a dark section background or a section background equal to
        // greyGrey2 both count as reversed.
        return sectionViewModel.attributes.isDarkBackgroundColor() ||
                sectionViewModel.attributes.getBackgroundColor() == Colors.greyGrey2
    }
}
