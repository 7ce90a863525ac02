/*
 * Describes a load-more list item without a span count; only its status can change after it is
 * built.
 */
package it.mediaset.rtiuikitcore.view.lazylist

import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

class CollectionDecoratorInfiniteLoadMoreModel(
    val collectionModel: CollectionViewModel?,
    val context: String,
    val endCursor: String?,
    val page: Int?,
    var status: CollectionDecoratorLoadMoreModelStatus
) : LazyListItemModel()
