/*
 * Holds the same load-more fields plus a span count; being a data class, its equality and copies
 * also compare the mutable status.
 */
package it.mediaset.rtiuikitcore.view.lazylist

import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

data class CollectionDecoratorLoadMoreModel(
    val collectionModel: CollectionViewModel?,
    val spanCount: Int,
    val context: String,
    val endCursor: String?,
    val page: Int?,
    var status: CollectionDecoratorLoadMoreModelStatus
) : LazyListItemModel()
