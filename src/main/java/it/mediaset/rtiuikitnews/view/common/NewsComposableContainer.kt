/*
 * Base for news containers that draw a collection and page through it while the user scrolls.
 * Built elements are stored in `_items`, keyed by collection index. `ManageInfiniteScrollUpdate`
 * watches the footer's visibility through `infiniteScrollShownState`. When the footer is visible
 * and the cached `PageInfo` reports another page, it fetches that page, filters its items and
 * builds elements on the main thread. It then appends those elements and replaces the cached
 * `PageInfo`. Along the way it emits a load-more model into
 * `infiniteScrollLoadMoreModelStateFlow`, and `CInfiniteScrollLoadMore` collects that model to
 * draw the footer.
 */
package it.mediaset.rtiuikitnews.view.common

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.CollectionType
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.utils.ifOrNull
import it.mediaset.rtiuikitcore.view.ComposableContainer
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorInfiniteLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModelStatus
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.view.utils.visibility.ComposableVisibility
import it.mediaset.rtiuikitcore.view.utils.visibility.ComposableVisibilityOrientation
import it.mediaset.rtiuikitcore.view.utils.visibility.ShownState
import it.mediaset.rtiuikitcore.view.utils.visibility.shownState
import it.mediaset.rtiuikitcore.view_provider.ViewProvider
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.view.compose.util.LoadMoreInfinite
import it.mediaset.rtiuikitnews.viewmodel.AdvViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class NewsComposableContainer<T : ViewModel> : ComposableContainer<T> {
    internal constructor(
        context: Context,
        sectionViewModel: SectionViewModel,
        viewModel: T,
        host: PageRecyclerView,
    ) : super(context, viewModel, host) {
        this.sectionViewModel = sectionViewModel
        // The context is cast to `Activity`, so building this container with any other kind of
        // `Context` throws `ClassCastException`.
        _viewFactory = RTIUIKitCore.singleton().viewProvider(context as Activity)
    }

    internal val sectionViewModel: SectionViewModel

    // region ITEMS
    internal val items: List<Element<ViewModel>>
        get() {
            // Reads the current value of `itemsFlow` and exposes it under the wider element type
            // without checking.
            @Suppress("UNCHECKED_CAST")
            return itemsFlow.value as List<Element<ViewModel>>
        }

    // endregion

    // region IC NEWS
    var infiniteScrollShownState = ShownState(ComposableVisibilityOrientation.VERTICAL)
        /**
         * Tracks the footer's vertical visibility; `CInfiniteScrollLoadMore` attaches it to the
         * footer, and `ManageInfiniteScrollUpdate` reads it to decide when to load.
         */
        private set
    private val infiniteScrollLoadMoreModelStateFlow: MutableStateFlow<CollectionDecoratorInfiniteLoadMoreModel?> =
        MutableStateFlow(
            null
        )
    val infiniteScrollLoadMoreModelFlow: Flow<CollectionDecoratorInfiniteLoadMoreModel?> =
        infiniteScrollLoadMoreModelStateFlow.asStateFlow()

    @Composable
    fun CInfiniteScrollLoadMore(modifier: Modifier = Modifier) {
        // Draws nothing when the view model is not a `CollectionViewModel`. It also draws nothing
        // when the model has items but no element has been built yet, so the footer never appears
        // above an empty list.
        if (items.isEmpty() && ((viewModel as? CollectionViewModel)?.items ?: return).isNotEmpty()) return
        // A null model means nothing has been emitted yet, or the last emission found no next
        // page.
        val infiniteScrollLoadMoreModel = infiniteScrollLoadMoreModelFlow.collectAsState(initial = null).value ?: return
        LoadMoreInfinite(
            modifier.shownState(infiniteScrollShownState),
            infiniteScrollLoadMoreModel
        ) {
        }
    }

    // endregion

    // region ITEMS
    val _viewFactory: ViewProvider
    /**
     * Keys are collection indices (existing count plus position in the fetched page); `itemCount`
     * is the size of this map.
     */
    val _items: MutableMap<Int, Element<*>> = mutableMapOf()

    // endregion

    // region INFINITE SCROLL

    @Composable
    override fun ManageInfiniteScrollUpdate() {
        // With no next page, nothing is composed here and the footer model is left as it was.
        val pageInfo = pageInfo ?: return
        if (!pageInfo.hasNextPagePrecise().safe()) return
        val infiniteScrollVisibility = infiniteScrollShownState
            .visibilityFlow
            .collectAsState()
            .value
        // Remembered once with the first `PageInfo`, then replaced after each successful fetch;
        // that replacement is what moves paging forward.
        val cachedPageInfo = remember { mutableStateOf<PageInfo?>(pageInfo) }
        // True only while the footer is partly or fully visible and the cached page reports a next
        // page.
        val cachedIsLoading =
            infiniteScrollVisibility in setOf(
                ComposableVisibility.PARTIALLY_VISIBLE,
                ComposableVisibility.COMPLETELY_VISIBLE
            ) && cachedPageInfo.value?.hasNextPagePrecise().safe()
        // The effect restarts whenever either key changes. For example, when the footer scrolls
        // into view, `cachedIsLoading` turns from false to true, so the effect emits LOADING and
        // starts a fetch.
        LaunchedEffect(
            cachedPageInfo.value,
            cachedIsLoading
        ) {
            // Emits null when the cached page has no next page, which hides the footer. It also
            // emits null when the view model is not a `CollectionViewModel`.
            infiniteScrollLoadMoreModelStateFlow.emit(
                ifOrNull(cachedPageInfo.value?.hasNextPagePrecise().safe()) {
                    val currentPageInfo = cachedPageInfo.value ?: return@ifOrNull null
                    CollectionDecoratorInfiniteLoadMoreModel(
                        collectionModel = viewModel as? CollectionViewModel ?: return@ifOrNull null,
                        context = currentPageInfo.context.orEmpty(),
                        endCursor = currentPageInfo.endCursor,
                        page = currentPageInfo.page,
                        status = if (cachedIsLoading) {
                            CollectionDecoratorLoadMoreModelStatus.LOADING
                        } else {
                            CollectionDecoratorLoadMoreModelStatus.IDLE
                        }
                    )
                }
            )
            // While the footer is off screen, only the IDLE model is emitted and no request is
            // made.
            if (!cachedIsLoading) return@LaunchedEffect
            val pageInfo = cachedPageInfo.value ?: return@LaunchedEffect
            try {
                // Requests the next page as `page + 1`; if `page` is null, null is passed on. A
                // null collection ends the effect with no change.
                val retrievedCollection = RTIUIKitCore.singleton().suspendCollection(
                    collectionType = CollectionType.listing,
                    name = viewModel.reusableID,
                    context = pageInfo.context,
                    filterId = null,
                    cursor = pageInfo.endCursor,
                    page = pageInfo.page?.plus(1)
                )
                    ?: return@LaunchedEffect
                // Keep only the items whose view model is content or an advertisement
                val filteredItems = withContext(Dispatchers.Default) {
                    // Filtering runs on `Dispatchers.Default`. An item is kept only if the
                    // provider builds a view model for it and that model passes
                    // `isContentViewModel` or is an `AdvViewModel`.
                    val page = page ?: return@withContext null
                    retrievedCollection.itemsConnection?.items?.filter { item ->
                        RTIUIKitCore.singleton().viewModelProvider()?.let { provider ->
                            provider.viewModelForCollection(
                                page,
                                retrievedCollection,
                                sectionViewModel
                            )?.let { collectionViewModel ->
                                provider.viewModelForItem(page, item, collectionViewModel)
                            }?.let { itemViewModel ->
                                isContentViewModel(itemViewModel) || itemViewModel is AdvViewModel
                            }.safe()
                        }.safe()
                    }
                } ?: emptyList()
                // Each element is stored at `items.size + index`. For example, with 20 elements
                // shown, the third kept item gets key 22.
                val addedItems = filteredItems.mapIndexedNotNull { index, item ->
                    val currentPage = page ?: return@mapIndexedNotNull null
                    val collectionViewModel = RTIUIKitCore.singleton().viewModelProvider()
                        ?.viewModelForCollection(currentPage, retrievedCollection, sectionViewModel)
                        ?: return@mapIndexedNotNull null
                    // Views are created on the main thread, even though filtering ran in the
                    // background.
                    val newElement = withContext(Dispatchers.Main) {
                        _viewFactory.viewForItem(
                            model = item,
                            collectionViewModel = collectionViewModel,
                            collectionIndex = items.size + index,
                            page = currentPage,
                            prv = host
                        )?.also {
                            // New elements share the container's event handler, so their events go
                            // the same route as the first elements' events.
                            it.coreEventHandler = coreEventHandler
                            _items[items.size + index] = it
                        }
                    }
                    newElement
                }
                // Hands the new elements to `concatenateElements`, which adds them to the shown
                // list.
                concatenateElements(
                    newItems = @Suppress("UNCHECKED_CAST") (addedItems as List<Element<ViewModel>>)
                )
                // Changing this key restarts the effect. If the footer is still visible and
                // another page exists, the next page loads at once; a null `PageInfo` makes the
                // next emission null.
                cachedPageInfo.value = retrievedCollection.itemsConnection?.pageInfo
            } catch (_: Exception) {
            }
        }
    }

    // endregion

    // region ITEM COUNT

    override val itemCount get() = _items.size

    // endregion

    // region VISIBLE ITEMS

    override val visibleItems: Array<Element<ViewModel>> get() {
        // Counts only elements that have a parent, meaning those currently attached to a view.
        return _items.values
            .filter { it.parent != null }
            .filterIsInstance<Element<ViewModel>>()
            .toTypedArray()
    }

    // endregion

    // region ITEM AT
    @Suppress("UNCHECKED_CAST")
    override fun itemAt(index: Int) = _items[index] as? Element<ViewModel>

    // endregion

    abstract val page: IPage?
    abstract val pageInfo: PageInfo?
    abstract fun isContentViewModel(viewModel: ViewModel): Boolean
    /**
     * When the collection model already has items, the container first claims the full screen
     * height in pixels; otherwise it keeps the parent's minimum height.
     */
    override val initMinimumHeightPx get() =
        if ((viewModel as? CollectionViewModel)?.items?.isNotEmpty() == true) {
            context.resources.displayMetrics.heightPixels
        } else {
            super.initMinimumHeightPx
        }
}
