/*
 * Renders a slider collection as a rounded card carousel with a dot selector, left/right arrows
 * and an idle-based auto-advance, and lists advertising items full width below it. Only SLIDER
 * collections flagged FIXED_WIDTH are handled, and items come from an infinite-scroll bundle and
 * are split into content and adv lists. Arrow taps, dot taps, scroll stops and the auto-advance
 * loop all go through selectItem. selectItem scrolls the cards and centers the selector together.
 * It also rewrites the shared lastInteractionTime, which is what postpones the next automatic
 * step.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.model.graphql.item.GenericItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.utils.graph.key
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.LazyListItemVisibilityBundle
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.currentShownMostVisibleItemIndex
import it.mediaset.rtiuikitcore.view.utils.mostVisibleItemVisibilityBundle
import it.mediaset.rtiuikitcore.view.utils.scrollAndCenterToIndex
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.EditorialSliderItemViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditorialSliderItemNewsCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    /**
     * Only EditorialSliderItemViewModelFactory instances survive the filter; every other factory
     * type in the pool is dropped.
     */
    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> = factories.filterIsInstance<EditorialSliderItemViewModelFactory>()
    /**
     * Both conditions are required; a null attributes or flags list makes the comparison with true
     * fail, so such collections are not recognized.
     */
    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean = collection.attributes?.layout == CollectionLayout.SLIDER &&
            collection.attributes?.flags?.contains(CollectionFlag.FIXED_WIDTH) == true

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colorSchema by factoryHelper.rememberColorSchema()
        // viewModel.items is the initial value shown until the infinite-scroll flow emits its
        // first list.
        val items by rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
            .items
            .collectAsState(viewModel.items)

        val itemViewModelFactories by rememberItemViewModelFactories(factoryPool)

        // The unkeyed remember keeps one derived state for the composable's lifetime; splitItems
        // reruns only when the items state it reads changes.
        val (contentItems, advItems) = remember {
            derivedStateOf {
                splitItems(items)
            }
        }.value

        // Background comes from the collection's bgColor, else the schema's cardBgColor; it can
        // still end up null when neither is set.
        val color = viewModel.attributes?.bgColor?.toColor() ?: colorSchema?.cardBgColor.toColor()
        // Despite its name this holds the collection's text color, and only when both textColor
        // and bgColor attributes are present; otherwise it is null.
        val cardBgColor = if (viewModel.attributes?.textColor != null && viewModel.attributes?.bgColor != null) {
            viewModel.attributes?.textColor?.toColor()
        } else {
            null
        }

        Column(modifier = modifier.fillMaxWidth()) {
            // With no content items the carousel, timers and selector are skipped entirely, but
            // adv items are still drawn below.
            if (contentItems.isNotEmpty()) {
                // Fallback example: no attribute colors but a resolved background gives greyWhite;
                // no background at all gives primaryDefault, drawn on the greyWhite card.
                val textColor = cardBgColor ?: if (color != null) Colors.greyWhite else Colors.primaryDefault

                val spacing = 8.dp
                val itemSpacing = 12.dp
                // Widest selector: five dots with four gaps between them
                val selectorMaxWidth = itemSpacing * 4 + spacing * 5
                // Two independent states: one for the full-width cards, one for the row of dots,
                // which selectItem keeps in step.
                val listState = rememberLazyListState()
                val selectorItemsState = rememberLazyListState()
                val scope = rememberCoroutineScope()
                // A card counted as at least 99.9% visible is treated as fully shown, so float
                // rounding does not trigger a needless snap animation.
                val tollerance = remember { 0.001f }
                // Both values are State objects read inside coroutines, so selectItem and the loop
                // always see the latest visibility, not a captured snapshot.
                val currentShownItem = listState.mostVisibleItemVisibilityBundle()
                val currentShownIndex = listState.currentShownMostVisibleItemIndex()

                // Resume timer tracking to coordinate arrows/user interaction
                val resumeTimerMs = 3000L
                // Shared across the scroll effect, the auto loop and the click handlers; every
                // selectItem call sets it to the current time.
                val lastInteractionTime = remember { mutableStateOf(System.currentTimeMillis()) }


                // Restart whenever scrolling starts or stops
                val isDragged = listState.isScrollInProgress
                // The effect restarts on every flip of isScrollInProgress; on the start of a
                // scroll the check below fails and nothing happens.
                LaunchedEffect(isDragged) {
                    if (!listState.isScrollInProgress) {
                        // When scrolling stops, snap to the most visible card, then set timestamp
                        selectItem(
                            lastInteractionTime,
                            tollerance,
                            listState,
                            currentShownItem,
                            currentShownIndex,
                            selectorItemsState,
                            scope = scope
                        )

                    }
                }

                // Auto-scroll loop: advance to the next card once the user has been idle for the timer
                LaunchedEffect(Unit) {
                    // Runs until the composable leaves composition; it is never cancelled by taps,
                    // only postponed through lastInteractionTime.
                    while (true) {
                        delay(resumeTimerMs)
                        val now = System.currentTimeMillis()
                        // Example: loop wakes at 3000 ms, last tap was at 2000 ms, so idle is 1000
                        // ms.
                        val idleTime = now - lastInteractionTime.value

                        val remaining = resumeTimerMs - idleTime
                        // Continuing the example, remaining is 2000 ms and the step happens at
                        // 5000 ms; the timestamp is not rechecked after this second wait.
                        if (remaining > 0) {
                            delay(remaining)
                        }
                        // Auto-advance wraps around: with four items and index 3 shown, the next
                        // index is 0, unlike the right arrow which stops at the end.
                        val nextIndex = if (currentShownIndex.value == contentItems.lastIndex) 0 else (currentShownIndex.value + 1)
                        selectItem(
                            lastInteractionTime,
                            tollerance,
                            listState,
                            currentShownItem,
                            currentShownIndex,
                            selectorItemsState,
                            index = nextIndex,
                            scope = scope
                        )
                    }
                }

                // maxWidth is the width left after the 16dp horizontal padding; each card gets
                // exactly that width so one card fills the row.
                BoxWithConstraints(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = spacing),
                ) {
                    DrawBoxContent(
                        color,
                        textColor,
                        listState,
                        contentItems,
                        factoryHelper,
                        viewFactoryArguments,
                        viewModel,
                        itemViewModelFactories,
                        spacing,
                        itemSpacing,
                        selectorMaxWidth,
                        lastInteractionTime,
                        scope,
                        selectorItemsState,
                        currentShownItem,
                        currentShownIndex,
                        tollerance,
                        maxWidth
                    )
                }

            }

            advItems.forEachIndexed { index, item ->
                CCollectionChild(
                    Modifier
                        .padding(vertical = 24.dp)
                        .fillMaxWidth(),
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
     * Builds the main card container:
     * - A LazyRow showing all items (each taking up a full page/card width)
     * - A LazyRow for the selector dots (to switch manually)
     * - Left/Right arrow buttons for page navigation
     */
    @Composable
    private fun DrawBoxContent(
        color: Color?,
        textColor: Color,
        listState: LazyListState,
        contentItems: List<IItem>,
        factoryHelper: FactoryHelper,
        viewFactoryArguments: CollectionViewFactoryArguments,
        viewModel: ListingCollectionViewModel,
        itemViewModelFactories: List<ViewModelFactory<*, *, *>>,
        spacing: Dp,
        itemSpacing: Dp,
        selectorMaxWidth: Dp,
        lastInteractionTime: MutableState<Long>,
        scope: CoroutineScope,
        selectorItemsState: LazyListState,
        currentShownItem: State<LazyListItemVisibilityBundle?>,
        currentShownIndex: State<Int>,
        tollerance: Float,
        maxWidth: Dp
    ) {
        // Fallback to greyWhite keeps the card filled when no background color resolves.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(color ?: Colors.greyWhite)
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LazyRow(
                state = listState,
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // Keys come from item.key(); Compose requires them to be unique within the
                // LazyRow, so duplicate items would fail at layout.
                itemsIndexed(
                    items = contentItems,
                    key = { _, item ->
                        item.key()
                    }
                ) { index, item ->
                    CCollectionChild(
                        Modifier.width(maxWidth),
                        itemViewModelFactories,
                        factoryHelper,
                        viewFactoryArguments,
                        viewModel,
                        index,
                        item
                    )
                }
            }

            // Indicator selector and arrow overlay section
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
            ) {

                // Left arrow button
                Image(
                    painterResource(R.drawable.chevron_left),
                    "",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(24.dp)
                        .clearClickable {
                            // At the first card the left arrow does nothing and is tinted
                            // greyGrey2 to look disabled.
                            if (currentShownIndex.value != 0) {
                                selectItem(
                                    lastInteractionTime,
                                    tollerance,
                                    listState,
                                    currentShownItem,
                                    currentShownIndex,
                                    selectorItemsState,
                                    currentShownIndex.value - 1,
                                    scope
                                )
                            }
                        },
                    colorFilter = ColorFilter.tint(if (currentShownIndex.value == 0) Colors.greyGrey2 else textColor),
                )

                // With 8dp dots and 12dp gaps the width cap is 4 × 12 + 5 × 8 = 88dp, so about
                // five dots fit and longer selectors scroll. The 40dp side padding keeps the dots
                // clear of the 24dp arrows.
                LazyRow(
                    state = selectorItemsState,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 40.dp)
                        .widthIn(max = selectorMaxWidth),
                    horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                ) {
                    // One dot per content item, in the same order as the cards; the dot at
                    // currentShownIndex is painted textColor, the others greyGrey2.
                    items(contentItems.size) { index ->
                        Box(
                            modifier = Modifier
                                .size(spacing)
                                .clearClickable {
                                    // Tapping a dot jumps straight to its card, possibly skipping
                                    // several, and resets the idle timer.
                                    selectItem(
                                        lastInteractionTime,
                                        tollerance,
                                        listState,
                                        currentShownItem,
                                        currentShownIndex,
                                        selectorItemsState,
                                        index,
                                        scope
                                    )
                                }
                                .clip(CircleShape)
                                .background(if (index == currentShownIndex.value) textColor else Colors.greyGrey2)
                        )
                    }
                }

                // Right arrow button
                Image(
                    painterResource(R.drawable.chevron_right),
                    "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(24.dp)
                        .clearClickable {
                            // At the last card the right arrow does nothing and is greyed; only
                            // the auto loop wraps back to the first card.
                            if (currentShownIndex.value != contentItems.lastIndex) {
                                selectItem(
                                    lastInteractionTime,
                                    tollerance,
                                    listState,
                                    currentShownItem,
                                    currentShownIndex,
                                    selectorItemsState,
                                    currentShownIndex.value + 1,
                                    scope
                                )
                            }
                        },
                    colorFilter = ColorFilter.tint(if (currentShownIndex.value == contentItems.lastIndex) Colors.greyGrey2 else textColor),
                )
            }
        }
    }


    /**
     * Builds the view model directly from the collection model; a null result comes from
     * fromModel.
     */
    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): ListingCollectionViewModel? = ListingCollectionViewModel.fromModel(model)

    private companion object {
        // With index null the cards snap to the most visible card and the selector follows
        // currentShownIndex; with an index both scroll to it.
        private fun selectItem(
            lastInteractionTime: MutableState<Long>,
            tollerance: Float,
            listState: LazyListState,
            currentShownItem: State<LazyListItemVisibilityBundle?>,
            currentShownIndex: State<Int>,
            selectorItemsState: LazyListState,
            index: Int? = null,
            scope: CoroutineScope
        ) {
            // The two child launches animate concurrently, and the timestamp is written
            // immediately rather than after the animations finish.
            scope.launch {
                // Move the cards to the selected index
                launch {
                    snapEditorialItemToIndex(
                        tollerance,
                        listState,
                        currentShownItem,
                        currentShownIndex,
                        index
                    )
                }

                // Scroll selector to the corresponding dot
                launch {
                    // For a snap the selector centers on whatever index is currently most visible.
                    selectorItemsState.scrollAndCenterToIndex(index ?: currentShownIndex.value)
                }

                // Postpones the next auto-scroll step
                lastInteractionTime.value = System.currentTimeMillis()
            }
        }

        /**
         * Scrolls the cards to [index]; without an index, snaps back to the most visible
         * card when it is not fully shown.
         */
        private suspend fun snapEditorialItemToIndex(
            tollerance: Float,
            listState: LazyListState,
            currentShownItem: State<LazyListItemVisibilityBundle?>,
            currentShownIndex: State<Int>,
            index: Int?
        ) {
            if (index == null) {
                // A missing visibility bundle counts as 0%, so it snaps. Example: with a tolerance
                // of 0.001, a card at 0.95 visible snaps back and one at 0.9995 is left alone.
                if ((currentShownItem.value?.visibilityPercentage ?: 0f) < 1f - tollerance) {
                    listState.animateScrollToItem(currentShownIndex.value, 0)
                }
                return
            }
            // Offset 0 aligns the card's start with the row's start; since cards are row-wide this
            // shows exactly one card.
            listState.animateScrollToItem(index, 0)
        }

        // Separates content items from adv items
        private fun splitItems(items: List<IItem>?): Pair<List<IItem>, List<AdvBaseItem>> {
            // Content means IArticleSourceItem, GenericItem or PodcastItem; items of any other
            // type land in neither list, and a null list gives two empty lists.
            val contentItems = items?.filter { it is IArticleSourceItem || it is GenericItem || it is PodcastItem } ?: listOf()
            val advItems = items?.filterIsInstance<AdvBaseItem>() ?: listOf()
            return contentItems to advItems
        }
    }
}
