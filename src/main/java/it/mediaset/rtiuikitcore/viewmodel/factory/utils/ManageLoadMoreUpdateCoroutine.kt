/*
 * Loads the next page of a listing collection when the user asks for more, and merges it into the
 * shared `loadMoreDataBundle`. The bundle's current page info drives each call: it supplies the
 * page, cursor and context for the request. The call then receives either the next page info or
 * null. After the LOADING status is sent, every path sends a final IDLE or ERROR status to the
 * view model. Setting the page info to null ends paging, because later calls return at once when
 * it is null.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.CollectionType
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModelStatus
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import kotlinx.coroutines.CoroutineScope

internal class ManageLoadMoreUpdateCoroutine(
    private val loadMoreDataBundle: ComposableLoadMoreDataBundle,
    private val viewModel: CollectionViewModel,
    private val fixedPageSize: Int?,
    private val coroutineScope: CoroutineScope,
    /**
     * Number of columns used to handle the load more.
     */
    private val columnsCount: Int
) {

    suspend operator fun invoke(nothing: Int, unit: Unit) {
        // We start loading on all pageInfo received (first or new received page)
        // and we stop loading when pageInfo is null or hasNextPage is false
        val currentPageInfo = loadMoreDataBundle.currentPageInfoFlow.value ?: return
        propagateLoadingState(
            viewModel,
            columnsCount,
            loadMoreDataBundle,
            CollectionDecoratorLoadMoreModelStatus.LOADING
        )
        // A missing page number counts as 0, so the first request asks for page 1; if page is 3,
        // it asks for page 4.
        val nextPage = (currentPageInfo.page ?: 0) + 1
        try {
            if (currentPageInfo.hasNextPage.safe()) {
                // The cache is bypassed so each load-more fetches fresh data; the cursor and the
                // computed page are both sent, and `fixedPageSize` may be null.
                val collection: ICollection? = RTIUIKitCore.singleton().suspendCollection(
                    collectionType = CollectionType.listing,
                    name = viewModel.reusableID,
                    context = currentPageInfo.context,
                    pageSize = fixedPageSize,
                    cursor = currentPageInfo.endCursor,
                    page = nextPage,
                    useCache = false
                )

                // Get new items collection, since it can be null or empty it's better to exit immediately on such scenarios
                val newItems = collection?.itemsConnection?.items
                if (collection == null || newItems.isNullOrEmpty()) {
                    // Clearing the page info here makes any later invoke return at its first line,
                    // so an empty page ends paging.
                    loadMoreDataBundle.updateCurrentPageInfo(null)
                    propagateLoadingState(
                        viewModel,
                        columnsCount,
                        loadMoreDataBundle,
                        CollectionDecoratorLoadMoreModelStatus.IDLE
                    )
                    // Terminate coroutine
                    return
                }

                // Items are appended before the page info changes, so observers of the new page
                // info see the merged list.
                loadMoreDataBundle.concatenateItems(collection.itemsConnection?.items)
                // Get new PageInfo and set page to an accettable value (since API may not receive it)
                val newPageInfo = collection.itemsConnection?.pageInfo?.let { it.copy(page = it.page ?: nextPage) }
                // If the response has no pageInfo this stores null and paging stops; for example,
                // a response page of null with `nextPage` 4 is stored as page 4.
                loadMoreDataBundle.updateCurrentPageInfo(newPageInfo)
                propagateLoadingState(
                    viewModel,
                    columnsCount,
                    loadMoreDataBundle,
                    CollectionDecoratorLoadMoreModelStatus.IDLE
                )
            } else {
                loadMoreDataBundle.updateCurrentPageInfo(null)
                propagateLoadingState(
                    viewModel,
                    columnsCount,
                    loadMoreDataBundle,
                    CollectionDecoratorLoadMoreModelStatus.IDLE
                )
            }
        } catch (e: Exception) {
            // The message is built in a lambda, so it is only formatted if the log call uses it.
            coroutineScope.filteredLog(msg = { pagingErrorMessage(currentPageInfo, e) })
            loadMoreDataBundle.updateCurrentPageInfo(null)
            // The exception is passed along in the ERROR status, so the UI receives the cause of
            // the failure.
            propagateLoadingState(
                viewModel,
                columnsCount,
                loadMoreDataBundle,
                CollectionDecoratorLoadMoreModelStatus.ERROR(e)
            )
        }
    }

    companion object {
        /**
         * Reports the page that failed as current page plus one, for example page 2 and message
         * "timeout" give "ERR :: Paging count 3 :: timeout"; a null page prints as null.
         */
        @JvmStatic
        fun pagingErrorMessage(
            currentPageInfo: PageInfo,
            e: Exception
        ) = "ERR :: Paging count ${currentPageInfo.page?.plus(
            1
        )} :: ${e.message}"
    }
}
