/*
 * Runs one "load more" step for a listing collection each time a Unit is emitted. It marks the
 * bundle LOADING, fetches the page after pageInfo's page using its end cursor, appends any items
 * to the bundle and stores the new page info. It then returns to IDLE. A missing next page, a null
 * response or an empty item list clears the bundle's page info and returns to IDLE. An exception
 * is logged and reported as ERROR. Every step works on the shared loadMoreDataBundle, while
 * pageInfo stays as given at construction.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.CollectionType
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModelStatus
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreUpdateCollector<T : CollectionViewModel>(
    private val loadMoreDataBundle: ComposableLoadMoreDataBundle,
    private val pageInfo: PageInfo,
    private val viewModel: T,
    private val fixedPageSize: Int?,
    private val scope: CoroutineScope,
    private val columnsCount: Int,
) : FlowCollector<Unit> {

    companion object {
        /**
         * Reports the page that was being requested, e.g. page 2 gives "Paging count 3"; a null
         * page prints "null".
         */
        @JvmStatic
        fun pagingErrorMessage(pageInfo: PageInfo, exception: Exception): String =
            "ERR :: Paging count ${pageInfo.page?.plus(1)} :: ${exception.message}"
    }

    /**
     * LOADING is pushed before the suspending fetch, so the loading state is visible while the
     * request runs.
     */
    override suspend fun emit(value: Unit) {
        propagateLoadingState(
            viewModel = viewModel,
            columnsCount = columnsCount,
            loadMoreDataBundle = loadMoreDataBundle,
            status = CollectionDecoratorLoadMoreModelStatus.LOADING
        )

        // Page to request next: the current page (0 when unknown) plus one
        val currentPageNumber = (pageInfo.page ?: 0) + 1

        try {
            // The else branch handles a pageInfo that reports no next page by clearing page info
            // without a request.
            if (pageInfo.hasNextPage.safe()) {
                // The fetch uses the view model's reusableID as the name, sends both cursor and
                // page number, passes fixedPageSize even when null, and bypasses the cache.
                val response =
                    RTIUIKitCore.singleton().suspendCollection(
                        collectionType = CollectionType.listing,
                        name = viewModel.reusableID,
                        context = pageInfo.context,
                        pageSize = fixedPageSize,
                        cursor = pageInfo.endCursor,
                        page = currentPageNumber,
                        useCache = false
                    ) ?: run {
                        // A null response is handled like the end of the list, and the early
                        // return skips the append below.
                        loadMoreDataBundle.updateCurrentPageInfo(null)
                        propagateLoadingState(
                            viewModel = viewModel,
                            columnsCount = columnsCount,
                            loadMoreDataBundle = loadMoreDataBundle,
                            status = CollectionDecoratorLoadMoreModelStatus.IDLE
                        )
                        return
                    }

                val newItems = response.itemsConnection?.items

                // A missing or empty item list gets the same end-of-list handling as a null
                // response.
                if (newItems.isNullOrEmpty()) {
                    loadMoreDataBundle.updateCurrentPageInfo(null)
                    propagateLoadingState(
                        viewModel = viewModel,
                        columnsCount = columnsCount,
                        loadMoreDataBundle = loadMoreDataBundle,
                        status = CollectionDecoratorLoadMoreModelStatus.IDLE
                    )
                    return
                }

                loadMoreDataBundle.concatenateItems(response.itemsConnection?.items)
                // A missing page in the response is filled with the requested number, e.g.
                // requesting 3 with a null page stores page 3; a null response pageInfo stores
                // null.
                loadMoreDataBundle.updateCurrentPageInfo(
                    response.itemsConnection?.pageInfo?.copy(page = response.itemsConnection?.pageInfo?.page ?: currentPageNumber)
                )

                propagateLoadingState(
                    viewModel = viewModel,
                    columnsCount = columnsCount,
                    loadMoreDataBundle = loadMoreDataBundle,
                    status = CollectionDecoratorLoadMoreModelStatus.IDLE
                )

            } else {
                loadMoreDataBundle.updateCurrentPageInfo(null)
                propagateLoadingState(
                    viewModel = viewModel,
                    columnsCount = columnsCount,
                    loadMoreDataBundle = loadMoreDataBundle,
                    status = CollectionDecoratorLoadMoreModelStatus.IDLE
                )
            }
        } catch (error: Exception) {
            // Any Exception from the fetch or the bundle updates ends here, and the ERROR status
            // carries the exception.
            scope.filteredLog {
                pagingErrorMessage(pageInfo, error)
            }
            loadMoreDataBundle.updateCurrentPageInfo(null)
            propagateLoadingState(
                viewModel = viewModel,
                columnsCount = columnsCount,
                loadMoreDataBundle = loadMoreDataBundle,
                status = CollectionDecoratorLoadMoreModelStatus.ERROR(error)
            )
        }
    }
}
