/*
 * Publishes the load-more model into a Compose produced state, but only while the paired page info
 * says another page exists. In every other case the state becomes null, which hides the load-more
 * model.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import androidx.compose.runtime.ProduceStateScope
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModel
import kotlinx.coroutines.flow.FlowCollector

internal class RememberLoadMoreScrollModelCollector<T>(private val produceState: ProduceStateScope<CollectionDecoratorLoadMoreModel?>) :
    FlowCollector<Pair<CollectionDecoratorLoadMoreModel, PageInfo?>> {
    override suspend fun emit(value: Pair<CollectionDecoratorLoadMoreModel, PageInfo?>) {
        val (decoratorModel, pageInfo) = value

        // A null page info and a `hasNextPage` that is not true both give null.
        val model = if (pageInfo == null || !pageInfo.hasNextPage.safe()) {
            null
        } else {
            // We emit the model only while pageInfo says that more items can be loaded
            decoratorModel
        }
        produceState.value = model
    }
}
