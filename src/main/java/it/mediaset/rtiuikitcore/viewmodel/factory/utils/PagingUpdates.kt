/*
 * Pushes status changes in a collection's paging into flows that composable lists observe. Both
 * functions read the bundle's current page info, wrap it with the view model and the status into
 * the matching model, and emit it. Only the load-more variant also carries the column count, as
 * spanCount.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorInfiniteLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModelStatus
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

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
    // The page info is read once, so the emitted model pairs the status with the page that is
    // current when the call is made.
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
    // The same steps as the load-more variant, without a span count.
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

