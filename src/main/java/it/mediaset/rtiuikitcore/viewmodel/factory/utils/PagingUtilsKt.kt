@file:JvmName("PagingUtilsKt")

package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorInfiniteLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModelStatus
import it.mediaset.rtiuikitcore.view.utils.visibility.ComposableVisibility
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import kotlin.coroutines.coroutineContext

/**
 * This method create a [ComposableInfiniteScrollDataBundle] and manage the update of the bundle parameters for the
 * infinite scroll flow.
 *
 * @param viewModel the [CollectionViewModel] instance that can be used for the lazy loading.
 * @param pageInfo the current [PageInfo], if any.
 * @param pageSize an optional page size; when set, the update is managed even without a next page.
 * @param items if null use the [viewModel] items list, otherwise the items passed as parameter.
 */
suspend fun <T : CollectionViewModel> createAndManageInfiniteScrollDataBundle(
    viewModel: T,
    pageInfo: PageInfo?,
    pageSize: Int? = null,
    items: List<IItem>? = viewModel.items
) = ComposableInfiniteScrollDataBundle(
    initialItems = items,
    initPageInfo = pageInfo
).also {
    manageInfiniteScrollDataBundleUpdate(
        infiniteScrollBundle = it,
        viewModel = viewModel,
        pageInfo = pageInfo,
        pageSize = pageSize
    )
}

/**
 * This method create a [ComposableInfiniteScrollDataBundle] and manage the update of the bundle parameters for the
 * infinite scroll flow.
 *
 * @param viewModel the [CollectionViewModel] instance that can be used for the lazy loading.
 * @param pageInfo the current [PageInfo], if any.
 * @param totalItemsCount an optional page size; when set, the update is managed even without a next page.
 * @param items if null use the [viewModel] items list, otherwise the items passed as parameter.
 */
@Composable
inline fun <T : CollectionViewModel> rememberInfiniteScrollDataBundle(
    viewModel: T,
    pageInfo: PageInfo?,
    totalItemsCount: Int? = null,
    items: List<IItem>? = viewModel.items
): ComposableInfiniteScrollDataBundle {
    // The bundle is remembered without keys, so later changes to items or pageInfo do not rebuild
    // it; only the first values seed the bundle, and later page info has to come through its own
    // flows.
    val infiniteScrollBundle = remember { ComposableInfiniteScrollDataBundle(initialItems = items, initPageInfo = pageInfo) }
    // This runs on every recomposition so the visibility and retry effects stay in the composition
    // while the gate inside holds.
    ManageInfiniteScrollUpdate(
        infiniteScrollBundle = infiniteScrollBundle,
        viewModel = viewModel,
        info = pageInfo,
        totalItemsCount = totalItemsCount
    )
    // The same remembered instance is returned on each recomposition, so callers can key on it.
    return infiniteScrollBundle
}

/**
 * This method manage the update of the bundle parameters for the infinite scroll flow.
 *
 * @param infiniteScrollBundle the [ComposableInfiniteScrollDataBundle] used as data bundle.
 * @param viewModel the [CollectionViewModel] instance that can be used for the lazy loading.
 * @param info the current [PageInfo], if any.
 * @param totalItemsCount an optional page size; when set, the update is managed even without a next page.
 */
@Composable
fun <T : CollectionViewModel> ManageInfiniteScrollUpdate(
    infiniteScrollBundle: ComposableInfiniteScrollDataBundle,
    viewModel: T,
    info: PageInfo?,
    totalItemsCount: Int?
) {
    // Emits the infinite scroll model built from the current page info, or null when there is none.
    suspend fun propagateLoadingState(loadingStatus: CollectionDecoratorLoadMoreModelStatus) {
        // The page info is read from the bundle's flow at emit time, not from the info parameter,
        // so the emitted model follows the latest page the bundle holds.
        val currentPageInfo = infiniteScrollBundle.currentPageInfoFlow.value
        infiniteScrollBundle.infiniteScrollLoadMoreModelStateFlow.emit(
            currentPageInfo?.let {
                // When the bundle has no page info, null is emitted instead, which clears any
                // model shown before.
                CollectionDecoratorInfiniteLoadMoreModel(
                    collectionModel = viewModel,
                    context = currentPageInfo.context ?: "",
                    endCursor = currentPageInfo.endCursor,
                    page = currentPageInfo.page,
                    status = loadingStatus
                )
            }
        )
    }
    // The effects exist only while a next page is reported or a total count is given; once neither
    // holds, they leave the composition and any running load effect is cancelled.
    if (info?.hasNextPagePrecise().safe() || totalItemsCount != null) {
        val retryCount = infiniteScrollBundle.retryCount.collectAsState()
        val visibility = infiniteScrollBundle.infiniteScrollShownState.visibilityFlow.collectAsState()
        // Keying on the ordinal rebuilds the derived state on each visibility change, so the
        // effect key below changes only when visibility crosses between visible and hidden.
        val isInfiniteScrollVisible = remember(visibility.value.ordinal) {
            derivedStateOf {
                setOf(
                    ComposableVisibility.PARTIALLY_VISIBLE,
                    ComposableVisibility.COMPLETELY_VISIBLE
                ).contains(visibility.value)
            }
        }
        // This side effects is launched every time the visibility or the retry count values change.
        LaunchedEffect(isInfiniteScrollVisible.value, retryCount.value) {
            // Visible means partially or completely visible; every other visibility value maps to
            // IDLE.
            val loadingStatus = if (isInfiniteScrollVisible.value) {
                CollectionDecoratorLoadMoreModelStatus.LOADING
            } else {
                CollectionDecoratorLoadMoreModelStatus.IDLE
            }
            // Emit the new item bundle values:
            propagateLoadingState(loadingStatus)
            // The load request is made only while visible, so hiding the trigger emits IDLE and
            // cancels this effect without starting a new request.
            if (isInfiniteScrollVisible.value) {
                // Load next page request on retry count increment or on infinite scroll visibility change:
                manageInfiniteScrollUpdate(this, infiniteScrollBundle, viewModel, isInfiniteScrollVisible, totalItemsCount)
            }
        }
    }
}

/**
 * This method create a [ComposableLoadMoreDataBundle] and manage the update of the bundle parameters for the
 * load more button.
 *
 * @param viewModel the [CollectionViewModel] instance that can be used for the lazy loading.
 * @param pageInfo the current [PageInfo], if any.
 * @param columnsCount how many is the columns count value, used if a grid is used instead of a list.
 * @param pageSize an optional page size; when set, the update is managed even without a [PageInfo].
 * @param items if null use the [viewModel] items list, otherwise the items passed as parameter.
 */
suspend fun <T : CollectionViewModel> createAndManageLoadMoreDataBundle(
    viewModel: T,
    pageInfo: PageInfo?,
    columnsCount: Int = 1,
    pageSize: Int? = null,
    items: List<IItem>? = viewModel.items
) = ComposableLoadMoreDataBundle(
    initialItems = items,
    initPageInfo = pageInfo
).also {
    manageLoadMoreUpdate(
        loadMoreDataBundle = it,
        viewModel = viewModel,
        columnsCount = columnsCount,
        pageInfo = pageInfo,
        pageSize = pageSize
    )
}

/**
 * This method create a [ComposableLoadMoreDataBundle] and manage the update of the bundle parameters for the
 * load more button.
 *
 * @param viewModel the [CollectionViewModel] instance that can be used for the lazy loading.
 * @param pageInfo the current [PageInfo], if any.
 * @param columnNum how many is the columns count value, used if a grid is used instead of a list.
 * @param totalItemsCount an optional page size; when set, the update is managed even without a [PageInfo].
 * @param items if null use the [viewModel] items list, otherwise the items passed as parameter.
 */
@Composable
fun <T : CollectionViewModel> rememberLoadMoreDataBundle(
    viewModel: T,
    pageInfo: PageInfo?,
    columnNum: Int = 1,
    totalItemsCount: Int? = null,
    items: List<IItem>? = viewModel.items
): ComposableLoadMoreDataBundle {
    // The bundle is rebuilt whenever items or pageInfo change, which also changes the key of the
    // trigger effect below and restarts its collection.
    val remember = remember(items, pageInfo) {
        derivedStateOf { ComposableLoadMoreDataBundle(initialItems = items, initPageInfo = pageInfo) }
    }
    // Reading the value here ties this composition to the derived state, so a rebuilt bundle is
    // picked up on the next recomposition.
    val loadMoreDataBundle = remember.value
    ManageLoadMoreUpdate(
        bundle = loadMoreDataBundle,
        viewModel = viewModel,
        columnsCount = columnNum,
        pageInfo = pageInfo,
        totalItemsCount = totalItemsCount
    )
    return loadMoreDataBundle
}

/**
 * This method manage the update of the bundle parameters for the load more button.
 *
 * @param bundle the [ComposableLoadMoreDataBundle] used as data bundle.
 * @param viewModel the [CollectionViewModel] instance that can be used for the lazy loading.
 * @param columnsCount how many is the columns count value, used if a grid is used instead of a list.
 * @param pageInfo the current [PageInfo], if any.
 * @param totalItemsCount an optional page size; when set, the update is managed even without a [PageInfo].
 */
@Composable
private fun <T : CollectionViewModel> ManageLoadMoreUpdate(
    bundle: ComposableLoadMoreDataBundle,
    viewModel: T,
    columnsCount: Int,
    pageInfo: PageInfo?,
    totalItemsCount: Int?
) {
    // Emits the load more model built from the current page info, or null when there is none.
    suspend fun propagateLoadingState(loadingStatus: CollectionDecoratorLoadMoreModelStatus) {
        val currentPageInfo = bundle.currentPageInfoFlow.value
        bundle.scrollLoadMoreModelStateFlow.emit(
            currentPageInfo?.let {
                CollectionDecoratorLoadMoreModel(
                    collectionModel = viewModel,
                    spanCount = columnsCount,
                    context = it.context ?: "",
                    endCursor = it.endCursor,
                    page = it.page,
                    status = loadingStatus
                )
            }
        )
    }
    // With neither page info nor a total count, no model is emitted and no trigger is collected.
    if (pageInfo != null || totalItemsCount != null) {
        // This side effect is performed when entering the composition and whenever the bundle changes.
        LaunchedEffect(bundle) {
            // Keyed on the bundle, this IDLE emission runs on entry into the composition and again
            // when the bundle is rebuilt.
            propagateLoadingState(CollectionDecoratorLoadMoreModelStatus.IDLE)
        }
        // This side effect is restarted only when the bundle changes and collects the load next page triggers.
        LaunchedEffect(bundle) {
            // The page info is captured once when the effect starts; with none, no trigger is
            // collected for this bundle.
            bundle.currentPageInfoFlow.value?.let { pageInfoValue ->
                // Every trigger asks for the captured page plus one, e.g. page 2 gives 3,
                // until a new bundle restarts this effect with fresh page info.
                bundle.loadNextPageTriggerSharedFlow.collect(
                    LoadMoreUpdateCollector(bundle, pageInfoValue, viewModel, totalItemsCount, this, columnsCount)
                )
            }
        }
    }
}

/**
 * This method manage the update of the bundle parameters for the infinite scroll flow.
 *
 * @param infiniteScrollBundle the [ComposableInfiniteScrollDataBundle] used as data bundle.
 * @param viewModel the [CollectionViewModel] instance that can be used for the lazy loading.
 * @param pageInfo the current [PageInfo], if any.
 * @param pageSize an optional page size; when set, the update is managed even without a next page.
 */
suspend fun <T : CollectionViewModel> manageInfiniteScrollDataBundleUpdate(
    infiniteScrollBundle: ComposableInfiniteScrollDataBundle,
    viewModel: T,
    pageInfo: PageInfo?,
    pageSize: Int?
) {
    // Emits the infinite scroll model built from the current page info, or null when there is none.
    suspend fun propagateLoadingState(loadingStatus: CollectionDecoratorLoadMoreModelStatus) {
        // A missing page info in the bundle emits null rather than a model.
        infiniteScrollBundle.infiniteScrollLoadMoreModelStateFlow.emit(
            infiniteScrollBundle.currentPageInfoFlow.value?.let { currentPageInfoValue ->
                CollectionDecoratorInfiniteLoadMoreModel(
                    collectionModel = viewModel,
                    context = currentPageInfoValue.context ?: "",
                    endCursor = currentPageInfoValue.endCursor,
                    page = currentPageInfoValue.page,
                    status = loadingStatus
                )
            })
    }
    // Without a next page and without a page size, nothing is launched and the function returns at
    // once.
    if (pageInfo?.hasNextPagePrecise().safe() || pageSize != null) {
        // The combined flow reacts every time the visibility or the retry count values change.
        CoroutineScope(coroutineContext).launch {
            // combine waits until both the retry count and the visibility flow have emitted before
            // the first evaluation, then reruns on every later emission of either.
            combine(
                infiniteScrollBundle.retryCount,
                infiniteScrollBundle.infiniteScrollShownState.visibilityFlow
            ) { retryCount, visibility ->
                // Loading state, next page request and its result, for the visibility reached.
                ManageInfiniteScrollLambda(infiniteScrollBundle, viewModel, pageSize, this)(retryCount, visibility)
            }.collect()
        }
    }
}

/**
 * This method manage the update of the bundle parameters for the load more button.
 *
 * @param loadMoreDataBundle the [ComposableLoadMoreDataBundle] used as data bundle.
 * @param viewModel the [CollectionViewModel] instance that can be used for the lazy loading.
 * @param columnsCount how many is the columns count value, used if a grid is used instead of a list.
 * @param pageInfo the current [PageInfo], if any.
 * @param pageSize an optional page size; when set, the update is managed even without a [PageInfo].
 */
suspend fun <T : CollectionViewModel> manageLoadMoreUpdate(
    loadMoreDataBundle: ComposableLoadMoreDataBundle,
    viewModel: T,
    columnsCount: Int,
    pageInfo: PageInfo?,
    pageSize: Int?
) {
    // Emits the load more model built from the current page info, or null when there is none.
    suspend fun propagateLoadingState(loadingStatus: CollectionDecoratorLoadMoreModelStatus) {
        // The model is built from the bundle's page info, and null is emitted when there is none.
        val currentPageInfo = loadMoreDataBundle.currentPageInfoFlow.value
        loadMoreDataBundle.scrollLoadMoreModelStateFlow.emit(
            currentPageInfo?.let {
                CollectionDecoratorLoadMoreModel(
                    collectionModel = viewModel,
                    spanCount = columnsCount,
                    context = it.context ?: "",
                    endCursor = it.endCursor,
                    page = it.page,
                    status = loadingStatus
                )
            }
        )
    }
    // The IDLE state is emitted before the collection is launched, so it is in place before any
    // trigger can emit LOADING.
    if (pageInfo != null || pageSize != null) {
        // Emit the initial idle state.
        propagateLoadingState(CollectionDecoratorLoadMoreModelStatus.IDLE)
        // Collect the retry count and the load next page triggers.
        CoroutineScope(coroutineContext).launch {
            // No request is made until both the retry count and the trigger flow have emitted
            // once; after that either one starts a new request.
            combine(
                loadMoreDataBundle.retryCount,
                loadMoreDataBundle.loadNextPageTriggerSharedFlow
            ) { retryCount, trigger ->
                // Loading state, next page request and its result.
                ManageLoadMoreUpdateCoroutine(loadMoreDataBundle, viewModel, pageSize, this, columnsCount)(retryCount, trigger)
            }.collect()
        }
    }
}

/**
 * This method provide the [ComposableInfiniteScrollDataBundle] items flow as state.
 * @param headerItem the optional header item.
 */
@Composable
fun ComposableInfiniteScrollDataBundle.rememberItemList(
    headerItem: IItem? = null,
): State<List<IItem>> = (if (headerItem != null) {
    // The header is placed first; if the list already starts with that same instance, it is
    // dropped so it is not shown twice, e.g. [h, a] and [a] both become [h, a].
    items.map { itemsList ->
        listOf(headerItem) + if (itemsList.orEmpty().firstOrNull() === headerItem) {
            // The check uses identity, so an equal but distinct header object is kept and the
            // header appears twice.
            itemsList.orEmpty().drop(1)
        } else {
            itemsList.orEmpty()
        }
    }
} else {
    // Without a header the items flow is collected as it is, an absent list as an empty one.
    items.map { it.orEmpty() }
}).collectAsState(
    initial = initialItems.orEmpty()
)

/**
 * This method collect the [CollectionDecoratorInfiniteLoadMoreModel] flow of the infinite scroll bundle.
 *
 * @param viewModel the [CollectionViewModel] instance that can be used for the lazy loading.
 * @param itemList the [LazyList] items list.
 * @param infiniteScrollBundle the [ComposableInfiniteScrollDataBundle].
 */
@Composable
fun <T : CollectionViewModel> rememberInfiniteScrollModel(
    viewModel: T,
    itemList: List<IItem>?,
    infiniteScrollBundle: ComposableInfiniteScrollDataBundle
): State<CollectionDecoratorInfiniteLoadMoreModel?> =
    if (itemList.isNullOrEmpty() && viewModel.items?.isEmpty() != true) {
        // When the given list is empty or null while the view model's items are null or not empty,
        // a fixed null state is returned and the bundle's model is not shown.
        remember { mutableStateOf<CollectionDecoratorInfiniteLoadMoreModel?>(null) }
    } else infiniteScrollBundle.infiniteScrollLoadMoreModelStateFlow.collectAsState()

/**
 * This method collect the [CollectionDecoratorLoadMoreModel] flow of the load more bundle, updated with the current
 * page info values.
 *
 * @param viewModel the [CollectionViewModel] instance that can be used for the lazy loading.
 * @param itemList the [LazyList] items list.
 * @param loadMoreDataBundle the [ComposableLoadMoreDataBundle].
 */
@Composable
fun <T : CollectionViewModel> rememberLoadMoreScrollModel(
    viewModel: T,
    itemList: List<IItem>?,
    loadMoreDataBundle: ComposableLoadMoreDataBundle
): State<CollectionDecoratorLoadMoreModel?> = if (itemList.isNullOrEmpty() && viewModel.items?.isEmpty() != true) {
    // The same null state applies here when the given list is empty or null and the view model's
    // items are null or not empty.
    remember { mutableStateOf<CollectionDecoratorLoadMoreModel?>(null) }
} else produceState<CollectionDecoratorLoadMoreModel?>(
    initialValue = null,
    loadMoreDataBundle
) {
    // The model's context, end cursor and page are refreshed from the latest page info, so a page
    // change updates the shown model without a new emission of the model itself.
    combine(
        flow = loadMoreDataBundle.scrollLoadMoreModelStateFlow,
        flow2 = loadMoreDataBundle.currentPageInfoFlow,
        transform = { scrollLoadMoreModelValue, currentPageInfoValue ->
            if (scrollLoadMoreModelValue != null) {
                // Refresh the existing model with the current page info values.
                scrollLoadMoreModelValue.copy(
                    context = currentPageInfoValue?.context ?: "",
                    endCursor = currentPageInfoValue?.endCursor,
                    page = currentPageInfoValue?.page
                )
            } else {
                // No model has been emitted yet.
                null
            }
        }
    ).collect {
        // Keyed on the bundle, this collection restarts with the initial null value whenever a new
        // bundle is passed.
        value = it
    }
}
