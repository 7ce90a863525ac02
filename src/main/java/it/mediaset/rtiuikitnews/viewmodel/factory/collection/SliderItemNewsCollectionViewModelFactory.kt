/*
 * Draws news collections that use the slider layout as Jetpack Compose views. The factory accepts
 * only slider collections, wraps them in a ListingCollectionViewModel and keeps only
 * SliderItemBoxCardViewModelFactory among the item factories. DrawViewContent collects the items,
 * splits them into ad and non-ad items, and picks a dimension from the collection attributes. For
 * LARGE or BIG it draws a one-card-per-screen carousel with dot indicators. For SMALL it draws a
 * row of cards that share one height. Both carousels loop by declaring Int.MAX_VALUE virtual items
 * and mapping each index onto the real list with modulo, and any ad items are stacked full width
 * below.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionVariant
import it.mediaset.rtiuikitcore.view.common.isNotAdv
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryDrawView
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.SliderItemBoxCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.util.isColorReversed

/**
 * Collection factory for slider collections; its item rendering is limited to the factories
 * returned by filterItemViewModelFactories.
 */
class SliderItemNewsCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    /**
     * Visual variant chosen by getElementDimension; LARGE and BIG draw the same carousel, SMALL
     * draws the equal-height row.
     */
    enum class SliderItemNewsCollectionDimension { LARGE, SMALL, BIG }

    /**
     * Only slider box card factories may draw items here, so other item factories in the pool are
     * ignored even if they recognise an item.
     */
    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> =
        factories.filterIsInstance<SliderItemBoxCardViewModelFactory>()

    /**
     * Reads colour schema, items and view provider from the helper, then draws the slider for the
     * computed dimension followed by every ad item; draws nothing for the slider when there are no
     * non-ad items or no dimension.
     */
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colorSchema by factoryHelper.rememberColorSchema()
        val pageInfo = viewModel.pageInfo
        // Starts from the items already held by the view model and updates as further pages arrive
        // from the infinite-scroll bundle.
        val items by rememberInfiniteScrollDataBundle(viewModel, pageInfo).items
            .collectAsState(initial = viewModel.items)
        val viewProvider = factoryHelper.rememberViewProvider()

        val itemViewModelFactories by rememberItemViewModelFactories(factoryPool)

        val context = LocalContext.current
        val localDensity = LocalDensity.current

        // Remembered once and shared by both branches: 24dp vertical padding and full width.
        val sliderModifier = remember { Modifier.padding(vertical = 24.dp).fillMaxWidth() }
        // Despite its name this holds the tallest measured card height for the SMALL row; it
        // starts at 0.dp, so the first layout imposes no minimum.
        val itemWidth = remember { mutableStateOf(0.dp) }
        // Raises the minimum height to the tallest item measured so far, so all cards share one height
        val itemModifier by remember(itemWidth.value) {
            // Keyed on the stored height, so each increase rebuilds the modifier with the new
            // minimum; cards measuring 180dp then 220dp end with every card at least 220dp tall.
            derivedStateOf {
                Modifier
                    .heightIn(min = itemWidth.value)
                    .onGloballyPositioned { coordinates ->
                        val height = with(localDensity) { coordinates.size.height.toDp() }
                        // The value only ever grows: heightIn already lifts shorter cards to the
                        // minimum, so the value settles once the tallest card has been laid out
                        // instead of bouncing between heights.
                        if (height > itemWidth.value) {
                            itemWidth.value = height
                        }
                    }
            }
        }

        // Reading the collected items inside derivedStateOf keeps this list current as new pages
        // arrive, even though remember has no key.
        val nonAdvItems by remember { derivedStateOf { items.orEmpty().filter { it.isNotAdv() } } }
        // Kept as a State and read through .value at the bottom, where ads are drawn whatever the
        // dimension.
        val advItems = remember { derivedStateOf { items.orEmpty().filterIsInstance<AdvBaseItem>() } }

        // Null when the attributes match no variant, in which case only the ad items are drawn.
        val dimension =
            remember { derivedStateOf { getElementDimension(viewModel.attributes) } }.value

        Column(modifier = modifier.fillMaxWidth()) {
            when (dimension) {
                SliderItemNewsCollectionDimension.BIG,
                SliderItemNewsCollectionDimension.LARGE -> {
                    // With no non-ad items neither the carousel nor the dots are composed.
                    if (nonAdvItems.isNotEmpty()) {
                        // Separate list states: one drives the card carousel, the other keeps the
                        // selected dot in view.
                        val scrollState = rememberLazyListState()
                        val dotsScrollState = rememberLazyListState()
                        // A single item does not loop; itemCount then equals 1 and initialIndex is
                        // 0.
                        val isInfinite by remember(nonAdvItems) { derivedStateOf { nonAdvItems.size > 1 } }
                        val itemCount by remember(isInfinite) {
                            derivedStateOf { if (isInfinite) Int.MAX_VALUE else nonAdvItems.size }
                        }
                        // Start near the middle of the virtual list, aligned to the first item, so it can scroll both ways
                        val initialIndex by remember(nonAdvItems, isInfinite) {
                            derivedStateOf {
                                // Example with 5 items: Int.MAX_VALUE / 2 is 1073741823, and
                                // 1073741823 % 5 is 3, so the start is 1073741820, which maps to
                                // item 0 through modulo.
                                if (isInfinite) Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % nonAdvItems.size else 0
                            }
                        }
                        // Starts as the virtual initialIndex and is replaced with a real index
                        // from 0 to size - 1 once visibility is measured by the effect below.
                        val selectedIndex = remember(initialIndex) { mutableStateOf(initialIndex) }
                        // Each visible item paired with the fraction of it inside the viewport
                        val visibleItems by remember {
                            snapshotFlow {
                                val layoutInfo = scrollState.layoutInfo
                                layoutInfo.visibleItemsInfo.map { info ->
                                    val hiddenStart = (layoutInfo.viewportStartOffset - info.offset).coerceAtLeast(0)
                                    val hiddenEnd =
                                        (info.size + info.offset - layoutInfo.viewportEndOffset).coerceAtLeast(0)
                                    info to (info.size.toFloat() - hiddenStart - hiddenEnd) / info.size
                                }
                            }
                        }.collectAsState(initial = emptyList<Pair<LazyListItemInfo, Float>>())

                        // Runs once when the branch enters composition and jumps without
                        // animation; later changes to nonAdvItems do not rerun it.
                        LaunchedEffect(Unit) {
                            scrollState.scrollToItem(initialIndex)
                        }
                        LaunchedEffect(visibleItems) {
                            // Before the first layout the list is empty and nothing is selected.
                            val mostVisible = visibleItems.maxByOrNull { it.second } ?: return@LaunchedEffect
                            // Modulo turns the virtual index into a real one; index 1073741822
                            // with 5 items selects item 2.
                            selectedIndex.value = mostVisible.first.index % nonAdvItems.size
                            // Scrolls the dot row so the selected dot stays visible when there are
                            // more dots than fit on screen.
                            dotsScrollState.animateScrollToItem(selectedIndex.value)
                        }

                        // Places the dot row 16dp below the carousel, both centred horizontally.
                        ConstraintLayout(modifier = sliderModifier) {
                            val (slider, dots) = createRefs()
                            LazyRow(
                                modifier = Modifier.constrainAs(slider) {
                                    top.linkTo(parent.top)
                                    centerHorizontallyTo(parent)
                                },
                                state = scrollState
                            ) {
                                // fillParentMaxWidth makes each card as wide as the viewport, so
                                // exactly one card is shown per screen.
                                items(itemCount) { index ->
                                    val usedIndex = index % nonAdvItems.size
                                    CCollectionChild(
                                        Modifier.fillParentMaxWidth(),
                                        itemViewModelFactories,
                                        factoryHelper,
                                        viewFactoryArguments,
                                        viewModel,
                                        usedIndex,
                                        nonAdvItems[usedIndex]
                                    )
                                }
                            }
                            // One 8dp circular dot per real item, 8dp apart; the dot at
                            // selectedIndex takes the selected colour.
                            LazyRow(
                                modifier = Modifier.constrainAs(dots) {
                                    top.linkTo(slider.bottom, margin = 16.dp)
                                    centerHorizontallyTo(parent)
                                },
                                state = dotsScrollState,
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                items(nonAdvItems.size) { index ->
                                    val dotColor = if (index == selectedIndex.value) {
                                        getDotSelectorSelectedColor(
                                            viewFactoryArguments.sectionViewModel,
                                            viewModel,
                                            colorSchema
                                        )
                                    } else {
                                        getDotSelectorColor(viewFactoryArguments.sectionViewModel, colorSchema)
                                    }
                                    Box(
                                        modifier = Modifier
                                            .size(8.dp)
                                            .clip(CircleShape)
                                            .background(dotColor)
                                    )
                                }
                            }
                        }
                    }
                }

                // Row of cards at their own width, 16dp apart, all sharing the height tracked by
                // itemModifier.
                SliderItemNewsCollectionDimension.SMALL -> {
                    if (nonAdvItems.isNotEmpty()) {
                        val scrollState = rememberLazyListState()
                        // Set while building the row content to whether every real item currently
                        // fits wholly inside the viewport.
                        val allItemsVisible = remember { mutableStateOf(false) }
                        val isInfinite by remember(nonAdvItems) { derivedStateOf { nonAdvItems.size > 1 } }
                        val itemCount by remember(isInfinite) {
                            derivedStateOf { if (isInfinite) Int.MAX_VALUE else nonAdvItems.size }
                        }
                        // Start near the middle of the virtual list, aligned to the first item, so it can scroll both ways
                        val initialIndex by remember(nonAdvItems, isInfinite) {
                            derivedStateOf {
                                if (isInfinite) Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % nonAdvItems.size else 0
                            }
                        }

                        LaunchedEffect(Unit) {
                            scrollState.scrollToItem(initialIndex)
                        }

                        // An item counts as visible only when both its edges lie inside the
                        // viewport. When all real items fit, for example 3 cards fully shown with
                        // 3 items, the count drops from Int.MAX_VALUE to the real size and the row
                        // stops looping; otherwise it keeps the virtual count.
                        LazyRow(
                            modifier = sliderModifier,
                            state = scrollState,
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            content = {
                                val size = nonAdvItems.size
                                val visibleCount = scrollState.layoutInfo.visibleItemsInfo.count { info ->
                                    info.offset + info.size <= scrollState.layoutInfo.viewportEndOffset &&
                                        info.offset >= scrollState.layoutInfo.viewportStartOffset
                                }
                                allItemsVisible.value = visibleCount == size
                                // Loop only while some items are still off screen
                                val count = if (isInfinite && !allItemsVisible.value) itemCount else nonAdvItems.size
                                items(
                                    count = count,
                                    itemContent = { index ->
                                        val usedIndex = index % nonAdvItems.size
                                        val item = nonAdvItems[usedIndex]
                                        itemViewModelFactories.tryDrawView(
                                            factoryHelper,
                                            itemModifier,
                                            item,
                                            ItemViewModelFactoryArguments.createFromCollectionArgs(
                                                CollectionViewModelFactoryArguments(
                                                    viewFactoryArguments.page,
                                                    viewFactoryArguments.areaContainerViewModel,
                                                    viewFactoryArguments.sectionViewModel
                                                ),
                                                viewModel
                                            ),
                                            {
                                                // Built lazily by tryDrawView; it passes the real
                                                // index usedIndex, so the item's position stays
                                                // within 0 to size - 1 whatever the virtual index.
                                                ItemViewFactoryArguments.createFromCollectionArgs(
                                                    viewFactoryArguments,
                                                    viewModel,
                                                    usedIndex,
                                                    item
                                                )
                                            },
                                            viewProvider
                                        )
                                    }
                                )
                            })
                    }
                }

                // No matching variant: no slider is drawn, though the ads below still are.
                null -> {}
            }

            // Ad items are always drawn full width under the slider, indexed from 0 within the ad
            // list rather than within all items.
            advItems.value.forEachIndexed { index, item ->
                CCollectionChild(
                    Modifier.fillMaxWidth(),
                    itemViewModelFactories,
                    factoryHelper,
                    viewFactoryArguments,
                    viewModel,
                    index,
                    item
                )
            }
        }
    }

    /**
     * Recognition depends only on the layout; null attributes give false.
     */
    override fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean {
        val attributes = collection.attributes
        return attributes?.layout == CollectionLayout.SLIDER
    }

    /**
     * Delegates to ListingCollectionViewModel.fromModel, whose null result is passed through to
     * mean no view model.
     */
    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): ListingCollectionViewModel? =
        ListingCollectionViewModel.fromModel(model)

    /**
     * Colour of unselected dots: translucent white at 25% alpha on reversed colour schemes,
     * otherwise solid grey.
     */
    internal fun getDotSelectorColor(sectionViewModel: SectionViewModel, colorSchema: ColorSchema?): Color {
        return if (isColorReversed(sectionViewModel, colorSchema)) {
            Colors.greyWhite.copy(alpha = 0.25f)
        } else {
            Colors.greyGrey2
        }
    }

    /**
     * Colour of the selected dot: solid white on reversed schemes; otherwise the collection theme
     * colour, falling back to primaryDefault when toColor yields null.
     */
    internal fun getDotSelectorSelectedColor(
        sectionViewModel: SectionViewModel,
        viewModel: ListingCollectionViewModel,
        colorSchema: ColorSchema?
    ): Color {
        if (isColorReversed(sectionViewModel, colorSchema)) return Colors.greyWhite

        val themeColor = viewModel.attributes?.themeColor
        var color: Color?
        color = themeColor.toColor()
        if(color == null) {
            color = Colors.primaryDefault
        }
        return color
    }

    /**
     * Maps the attributes to a dimension. With the LIGHT flag, variant LARGE gives LARGE, SMALL
     * gives SMALL and any other variant gives null. Without it, or with null flags, LARGE gives
     * BIG and everything else null. Null attributes give null.
     */
    private fun getElementDimension(attributes: CollectionAttributes?) : SliderItemNewsCollectionDimension? =
        attributes?.run {
            val colorReversed = this.flags?.contains(CollectionFlag.LIGHT)
            if (colorReversed == true) {
                // run is inline, so this return leaves getElementDimension itself, and the BIG
                // check below is skipped for LIGHT collections.
                return when (this.variant) {
                    CollectionVariant.LARGE -> SliderItemNewsCollectionDimension.LARGE
                    CollectionVariant.SMALL -> SliderItemNewsCollectionDimension.SMALL
                    else -> null
                }
            }
            if (this.variant == CollectionVariant.LARGE) return SliderItemNewsCollectionDimension.BIG
            null
        }
}
