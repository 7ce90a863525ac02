/*
 * Holds the paging state of one collection as observable flows: the accumulated items, current
 * page info, a retry counter and a load-more model. nextPageLoad signals collectors of
 * loadNextPageTriggerSharedFlow. Fetched items are appended through concatenateItems, and the new
 * page info is stored with updateCurrentPageInfo.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

data class ComposableLoadMoreDataBundle(
    val initialItems : List<IItem>?,
    val initPageInfo : PageInfo?
) {

    val items : MutableStateFlow<List<IItem>?> = MutableStateFlow(initialItems)

    private val _retryCount = MutableStateFlow(0)

    val retryCount = _retryCount.asStateFlow()

    private val _currentPageInfoFlow = MutableStateFlow(initPageInfo)
    val currentPageInfoFlow = _currentPageInfoFlow.asStateFlow()

    val scrollLoadMoreModelStateFlow = MutableStateFlow<CollectionDecoratorLoadMoreModel?>(null)

    /**
     * Holds at most one pending trigger while a collector is busy, and newer calls replace it, so
     * rapid requests collapse into one load.
     */
    private val loadNextPageFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val loadNextPageTriggerSharedFlow = loadNextPageFlow.asSharedFlow()

    suspend fun concatenateItems(nextPageItems : List<IItem>?) {
        val currentItems = items.first() ?: emptyList()
        val mergedList: List<IItem> = buildList {
            addAll(currentItems)
            addAll( nextPageItems ?: emptyList())
        }

        // Emits only when the merged list is non-empty, so a null list plus an empty or null page
        // stays null.
        if (currentItems.isNotEmpty() || mergedList.isNotEmpty()) {
            items.emit(mergedList)
        }
    }

    fun incrementRetryCount() {
        _retryCount.value = _retryCount.value + 1
    }

    fun isMultiplePagesLoaded(): Boolean {
        // With 10 initial items and 20 current items this is true; a null list counts as 0.
        return (initialItems?.size ?: 0) < (items.value?.size ?: 0)
    }

    fun nextPageLoad() {
        loadNextPageFlow.tryEmit(Unit)
    }

    fun updateCurrentPageInfo(pageInfo: PageInfo?) {
        _currentPageInfoFlow.tryEmit(pageInfo)
    }
}
