/*
 * Builds a new PaginatedCollectionDataSource on every create() call, handing each one the same
 * collection id, type and stored itemsConnection. Because the paging library asks the factory
 * again after a source is invalidated, each replacement source restarts from that stored first
 * page.
 */
package it.mediaset.rtiuikitcore.view.recyclerview.paginated_collection

import androidx.paging.DataSource
import it.mediaset.rtiuikitcore.CollectionType
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo

class PaginatedCollectionDataSourceFactory(
    private val collectionID: String,
    private val collectionType: CollectionType,
    val itemsConnection: ItemsConnection?
) : DataSource.Factory<PageInfo, IItem>() {
    override fun create(): DataSource<PageInfo, IItem> {
        return PaginatedCollectionDataSource(
            collectionID = collectionID,
            collectionType = collectionType,
            itemsConnection = itemsConnection
        )
    }
}
