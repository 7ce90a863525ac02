package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorInfiniteLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModelStatus
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Emits the load-more model of the bundle's current page with [status]; null (no model) once the
 * bundle holds no page info.
 */
suspend fun propagateLoadingState(
    viewModel: CollectionViewModel,
    columnsCount: Int,
    loadMoreDataBundle: ComposableLoadMoreDataBundle,
    status: CollectionDecoratorLoadMoreModelStatus
) {
    val currentPageInfo = loadMoreDataBundle.currentPageInfoFlow.value
    loadMoreDataBundle.scrollLoadMoreModelStateFlow.emit(
        currentPageInfo?.let {
            CollectionDecoratorLoadMoreModel(
                collectionModel = viewModel,
                spanCount = columnsCount,
                context = it.context ?: "",
                endCursor = it.endCursor,
                page = it.page,
                status = status
            )
        }
    )
}

/**
 * Emits the infinite-scroll model of the bundle's current page with [status]; null (no model)
 * once the bundle holds no page info.
 */
suspend fun ComposableInfiniteScrollDataBundle.propagateLoadingState(
    viewModel: CollectionViewModel,
    status: CollectionDecoratorLoadMoreModelStatus
) {
    val currentPageInfo = currentPageInfoFlow.value
    infiniteScrollLoadMoreModelStateFlow.emit(
        currentPageInfo?.let {
            CollectionDecoratorInfiniteLoadMoreModel(
                collectionModel = viewModel,
                context = it.context ?: "",
                endCursor = it.endCursor,
                page = it.page,
                status = status
            )
        }
    )
}

/**
 * Starts, in the caller's coroutine, the loading of the next pages of [viewModel] into
 * [loadMoreDataBundle]: each load-more request of the bundle fetches the page after the current
 * one. Returns at once.
 */
suspend fun manageLoadMoreUpdate(
    loadMoreDataBundle: ComposableLoadMoreDataBundle,
    viewModel: CollectionViewModel,
    spanCount: Int,
    pageInfo: PageInfo?,
    pageSize: Int?
) {
    if (pageInfo == null && pageSize == null) return
    val scope = CoroutineScope(currentCoroutineContext())
    scope.launch {
        loadMoreDataBundle.currentPageInfoFlow.filterNotNull().collectLatest { currentPageInfo ->
            loadMoreDataBundle.loadNextPageTriggerSharedFlow.collect(
                LoadMoreUpdateCollector(loadMoreDataBundle, currentPageInfo, viewModel, pageSize, scope, spanCount)
            )
        }
    }
}

/**
 * Starts, in the caller's coroutine, the infinite scroll of [viewModel] into
 * [infiniteScrollBundle]: the next page is fetched whenever the bundle's trigger item shows.
 * Returns at once.
 */
suspend fun manageInfiniteScrollDataBundleUpdate(
    infiniteScrollBundle: ComposableInfiniteScrollDataBundle,
    viewModel: CollectionViewModel,
    pageInfo: PageInfo?,
    pageSize: Int?
) {
    if (!pageInfo?.hasNextPagePrecise().safe() && pageSize == null) return
    val scope = CoroutineScope(currentCoroutineContext())
    val loadNextPage = ManageInfiniteScrollLambda(infiniteScrollBundle, viewModel, pageSize, scope)
    scope.launch {
        combine(
            infiniteScrollBundle.items.map { it?.size ?: 0 },
            infiniteScrollBundle.infiniteScrollShownState.visibilityFlow
        ) { size, visibility -> size to visibility }
            .collectLatest { (size, visibility) -> loadNextPage(size, visibility) }
    }
}
