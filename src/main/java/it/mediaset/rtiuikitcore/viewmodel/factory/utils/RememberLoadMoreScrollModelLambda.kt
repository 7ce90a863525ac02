package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModel

/**
 * Used to combine two flows into a single pair, so the collector sees the decorator together with
 * the latest page info.
 */
internal class RememberLoadMoreScrollModelLambda {
    // Pairs the load more model with the current page info
    suspend operator fun invoke(
        listingDecorator: CollectionDecoratorLoadMoreModel,
        pageInfo: PageInfo?
    ): Pair<CollectionDecoratorLoadMoreModel, PageInfo?> {
        return listingDecorator to pageInfo
    }
}
