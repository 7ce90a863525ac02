/*
 * Holds the observable state of an infinite-scroll list: the accumulated items, the current page
 * info, a retry count and the load-more display state. The item and page-info flows start from the
 * constructor values. Loading code appends pages through concatenateItems and moves page info
 * forward with updateCurrentPageInfo. isMultiplePagesLoaded compares the current list with the
 * initial one.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorInfiniteLoadMoreModel
import it.mediaset.rtiuikitcore.view.utils.visibility.ComposableVisibilityOrientation
import it.mediaset.rtiuikitcore.view.utils.visibility.ShownState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Equality and hashing use only the two constructor values, not the current contents of the flows.
 */
data class ComposableInfiniteScrollDataBundle(
    val initialItems: List<IItem>?,
    val initPageInfo: PageInfo?
) {

    val items = MutableStateFlow(initialItems)
    private val _retryCount = MutableStateFlow(0)
    val retryCount: StateFlow<Int> = _retryCount.asStateFlow()

    private val _currentPageInfoFlow = MutableStateFlow(initPageInfo)
    val currentPageInfoFlow: StateFlow<PageInfo?> = _currentPageInfoFlow.asStateFlow()
    val infiniteScrollShownState = ShownState(ComposableVisibilityOrientation.VERTICAL)
    val infiniteScrollLoadMoreModelStateFlow = MutableStateFlow<CollectionDecoratorInfiniteLoadMoreModel?>(null)


    /**
     * Function use at env layer, do not use at ui layer!
     *
     */
    @Suppress("WRONG_INVOCATION_KIND")
    suspend fun concatenateItems(items: List<IItem>?) {
        // A null list counts as empty. Example: 3 current items plus 2 new ones emits 5; null plus
        // an empty list emits nothing, so items stays null.
        val currentItems = this.items.first() ?: listOf()
        val newItems = buildList {
            addAll(currentItems)
            addAll(items ?: listOf())
        }
        if (currentItems.isNotEmpty() || newItems.isNotEmpty())
            this.items.emit(newItems)
    }

    fun incrementRetryCount() {
        _retryCount.value += 1
    }

    /**
     * Elvis binds tighter than <, so null sizes count as 0. For example, 10 initial items against
     * 20 current ones gives true.
     */
    fun isMultiplePagesLoaded() = initialItems?.size ?: 0 < items.value?.size ?: 0

    fun updateCurrentPageInfo(pageInfo: PageInfo?) {
        _currentPageInfoFlow.tryEmit(pageInfo)
    }
}
