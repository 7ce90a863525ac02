package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.CollectionType
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModelStatus
import it.mediaset.rtiuikitcore.view.utils.visibility.ComposableVisibility
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Encapsulates the data query logic that loads the next chunk of items
 * of an infinite scroll collection.
 *
 * It receives the visibility of the item that triggered the load more callback;
 * a new page is fetched only when that item is partially or completely visible.
 */
internal class ManageInfiniteScrollLambda(
    private val infiniteScrollBundle: ComposableInfiniteScrollDataBundle,
    private val viewModel: CollectionViewModel,
    private val pageSize: Int?,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(modelsSize: Int, visibility: ComposableVisibility) {
        // True when the trigger item is visible and more models can be fetched
        val canFetchMore = setOf(
            ComposableVisibility.PARTIALLY_VISIBLE,
            ComposableVisibility.COMPLETELY_VISIBLE
        ).contains(visibility)

        // Set that is loading
        infiniteScrollBundle.propagateLoadingState(
            viewModel,
            CollectionDecoratorLoadMoreModelStatus.LOADING
        )
        // A null page info means the last page was already reached; this returns after the LOADING
        // state is set.
        val pageInfo = infiniteScrollBundle.currentPageInfoFlow.value ?: return
        // fetch and append to fetchedPageItemsFlow if necessary
        if (canFetchMore) {
            try {
                // The cursor and the incremented page number both come from the current page info,
                // so each successful fetch must replace it before the next call.
                if (pageInfo.hasNextPage.safe()) {

                    // Fetch the page
                    val collection = RTIUIKitCore.singleton().suspendCollection(
                        CollectionType.listing,
                        viewModel.reusableID,
                        pageInfo.context,
                        pageSize = pageSize,
                        cursor = pageInfo.endCursor,
                        page = pageInfo.page?.plus(1),
                        useCache = false
                    )

                    // A null collection is treated as the end of the list, not as an error.
                    if (collection != null) {
                        // Append the fetched page items
                        infiniteScrollBundle.concatenateItems(collection.itemsConnection?.items)

                        // The next page info is kept only if the fetched page contains items
                        val nextPageInfo: PageInfo? =
                            collection.itemsConnection?.pageInfo?.takeIf {
                                // An empty page drops its page info even if it reports a next
                                // page, so an empty response ends the scroll instead of looping on
                                // the same cursor.
                                collection.itemsConnection?.items?.isNotEmpty().safe()
                            }

                        // Storing the new cursor here lets the next call request the following
                        // page.
                        infiniteScrollBundle.updateCurrentPageInfo(nextPageInfo)
                    } else {
                        // Set that last page is fetched
                        infiniteScrollBundle.updateCurrentPageInfo(null)
                    }
                } else {
                    // Set that last page is fetched
                    infiniteScrollBundle.updateCurrentPageInfo(null)
                }

                // Set that we are waiting for an other call
                infiniteScrollBundle.propagateLoadingState(
                    viewModel,
                    CollectionDecoratorLoadMoreModelStatus.IDLE
                )
            } catch (exception: Exception) {
                // The error is logged with the page that was being requested, then shown as an
                // ERROR status.
                scope.filteredLog { pagingErrorMessage(pageInfo, exception) }
                // After a failure the page info is cleared, so later visibility callbacks fetch
                // nothing more for this collection.
                infiniteScrollBundle.updateCurrentPageInfo(null)
                infiniteScrollBundle.propagateLoadingState(
                    viewModel,
                    CollectionDecoratorLoadMoreModelStatus.ERROR(exception)
                )
            }
        }
    }

    companion object {
        /**
         * Logs the page number that failed to load. For example, page 2 and message "timeout" give
         * "ERR :: Paging count 3 :: timeout"; a null page prints "null".
         */
        @JvmStatic
        fun pagingErrorMessage(info: PageInfo, e: Exception)= "${"ERR :: Paging count"} ${info.page?.plus(1)} ${"::"} ${e.message}"
    }
}
