package it.mediaset.rtiuikitnews.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorInfiniteLoadMoreModel
import it.mediaset.rtiuikitcore.view.utils.visibility.ComposableVisibilityOrientation
import it.mediaset.rtiuikitcore.view.utils.visibility.ShownState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

data class NewsComposableInfiniteScrollDataBundle(
    private val initialItems: List<IItem>?
) {
    /**
     * Holds null until a list is first emitted; isMultiplePagesLoaded treats null as size 0.
     */
    val items = MutableStateFlow(initialItems)

    val infiniteScrollShownState = ShownState(ComposableVisibilityOrientation.VERTICAL)
    val infiniteScrollLoadMoreModelStateFlow = MutableStateFlow<CollectionDecoratorInfiniteLoadMoreModel?>(null)

    /**
     * Concatenates [newItems] to the current [items] and emits the resulting list.
     *
     * @param newItems list of [IItem] to be added to the existing items, if any.
     */
    suspend fun concatenateItems(newItems: List<IItem>?) {
        // A null current list counts as empty, so the first page can be concatenated onto it.
        val currentItems = items.first() ?: emptyList()
        // The result is a fresh read-only copy, so the emitted list differs from the previous
        // value and StateFlow does not drop it as equal.
        val concatList: List<IItem> = mutableListOf<IItem>().also { list ->
            list.addAll(currentItems)
            list.addAll(newItems ?: emptyList())
        }.toList()

        // Emits only when there is something to show, so a null starting list stays null when the
        // new items are also null or empty.
        if (currentItems.isNotEmpty() || concatList.isNotEmpty()) {
            items.emit(concatList)
        }
    }

    /**
     * Helper flag to identify whether [NewsComposableInfiniteScrollDataBundle] has [items] which belongs to multiple loaded pages.
     * This happens when [items] holds more elements than [initialItems].
     *
     * @return [Boolean] value indicating whether the [NewsComposableInfiniteScrollDataBundle] has [items] which belongs
     * to multiple loaded pages
     */
    fun isMultiplePagesLoaded(): Boolean =
        (initialItems?.size ?: 0) < (items.value?.size ?: 0)
}
