package it.mediaset.rtiuikitcore.view.recyclerview.paginated_collection

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import androidx.paging.PageKeyedDataSource
import it.mediaset.rtiuikitcore.CollectionType
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.utils.subscribeSafe

/**
 * Serves the already fetched first page as the initial load, then fetches later pages with the end
 * cursor.
 */
class PaginatedCollectionDataSource(
    private val collectionID: String,
    private val collectionType: CollectionType,
    val itemsConnection: ItemsConnection?
) : PageKeyedDataSource<PageInfo, IItem>() {

    companion object {
        /**
         * A loaded next page: its items and page info go to the pager. The callback always gets a
         * result, even an empty one, because the pager waits for it before it loads more; a null
         * response also ends paging, through the null next key.
         */
        @JvmStatic
        fun loadAfterCollection(dataSource: PaginatedCollectionDataSource, callback: PageKeyedDataSource.LoadCallback<PageInfo, IItem>, collection: ICollection?) {
            collection?.let {
                if (it.itemsConnection?.items != null) {
                    callback.onResult(
                        it.itemsConnection!!.items!!,
                        it.itemsConnection?.pageInfo
                    )
                } else {
                    callback.onResult(
                        emptyList(),
                        null
                    )
                }
            } ?: kotlin.run {
                callback.onResult(
                    emptyList(),
                    null
                )
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<PageInfo>,
        callback: LoadInitialCallback<PageInfo, IItem>
    ) {
        // A null connection yields an empty first page with a null next key, so no later page is
        // ever requested.
        callback.onResult(itemsConnection?.items ?: emptyList(), null, itemsConnection?.pageInfo)
    }

    override fun loadBefore(params: LoadParams<PageInfo>, callback: LoadCallback<PageInfo, IItem>) {
        // Only forward paging is supported
    }

    override fun loadAfter(params: LoadParams<PageInfo>, callback: LoadCallback<PageInfo, IItem>) {
        // The key is the PageInfo of the last page loaded, not a page number.
        val pageInfo = params.key

        // It means we have a valid cursor and so we can get the next page
        if (pageInfo.hasNextPage.safe() && pageInfo.endCursor != null) {

            // The callback always gets a result, even an empty one, because the pager waits for it
            // before it loads more.
            RTIUIKitCore.singleton().collection(collectionID, collectionType, params.requestedLoadSize, pageInfo.endCursor!!).subscribeSafe {
                loadAfterCollection(this, callback, it)
            }
        } else {
            // It means this was the last page, so we don't search for next items and we return an empty list
            callback.onResult(
                emptyList(),
                null
            )
        }
    }
}
