/*
 * Loads the next page of a paged listing when infinite scroll asks for more, appending its items
 * to the bundle and storing the new page info. The bundle's page info drives each request. The
 * model's load-more status goes to LOADING first, then to IDLE when the call completes or to ERROR
 * when it throws.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import androidx.compose.runtime.State
import it.mediaset.rtiuikitcore.CollectionType
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModelStatus
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Log text of a page of [manageInfiniteScrollUpdate] that failed to load.
 */
fun formatPagingError(pageInfo: PageInfo, ex: Exception): String =
    "ERR :: Paging count ${pageInfo.page?.plus(1)} :: ${ex.message}"

suspend fun manageInfiniteScrollUpdate(
    scope: CoroutineScope,
    bundle: ComposableInfiniteScrollDataBundle,
    model: CollectionViewModel,
    infiniteScrollVisible: State<Boolean>,
    pageSize: Int?
) {

    bundle.propagateLoadingState(model, CollectionDecoratorLoadMoreModelStatus.LOADING)
    val nextPageInfo = bundle.currentPageInfoFlow.value ?: return
    // Nothing is requested while the infinite-scroll element is not visible.
    if (infiniteScrollVisible.value.not()) { return }

    try {

        val nextPageItems: List<IItem>?

        if (nextPageInfo.hasNextPage.safe(false).not()) {
            // Without a next page, clearing the page info ends paging without a request.
            bundle.updateCurrentPageInfo(null)
        } else {

            // The request continues from endCursor and asks for the following page number, so page
            // 2 requests 3; a null page stays null.
            val collection = RTIUIKitCore.singleton().suspendCollection(
                CollectionType.listing,
                model.reusableID,
                nextPageInfo.context,
                null,
                null,
                pageSize,
                nextPageInfo.endCursor,
                nextPageInfo.page?.plus(1),
                false
            )

            // A missing collection ends paging rather than reporting an error.
            if (collection == null) {
                bundle.updateCurrentPageInfo(null)
            } else {
                nextPageItems = collection.itemsConnection?.items
                bundle.concatenateItems(nextPageItems)
                // An empty page ends the paging
                bundle.updateCurrentPageInfo(
                    if (nextPageItems.isNullOrEmpty().not()) {
                        collection.itemsConnection?.pageInfo
                    } else {
                        null
                    }
                )
            }

        }

        bundle.propagateLoadingState(model, CollectionDecoratorLoadMoreModelStatus.IDLE)

    } catch (ex: Exception) {

        // For stored page 2 this logs "Paging count 3" with the exception message.
        scope.filteredLog { formatPagingError(nextPageInfo, ex) }

        // If the request throws, the stored page info is not updated.
        bundle.propagateLoadingState(model, CollectionDecoratorLoadMoreModelStatus.ERROR(ex))

    }
}
