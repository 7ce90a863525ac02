/*
 * Plugs breaking-news collections into the news factory pool. A collection is accepted by its
 * template, its view model comes from BreakingNewsCollectionViewModel.fromModel, and only
 * breaking-card factories are offered for its children. Drawing collects items from the
 * infinite-scroll bundle, starting from the view model's current items. It drops unmanaged items
 * and passes each item, with its index and the filtered factories, to CCollectionChild.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BreakingNewsCardViewModelFactory

/**
 * Breaking-news collections (standard or special template): their items, one breaking card each,
 * drawn one below the other.
 */
class BreakingNewsCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<BreakingNewsCollectionViewModel>() {
    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> {
        // filterIsInstance keeps only BreakingNewsCardViewModelFactory instances, so no other card
        // type can draw a child of this collection.
        return factories.filterIsInstance<BreakingNewsCardViewModelFactory>()
    }

    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean {
        // Null attributes or a null template give null, which is not in the set, so such a
        // collection is not recognized.
        return collection.attributes?.template in setOf(
            CollectionTemplate.BREAKING_NEWS_STANDARD,
            CollectionTemplate.BREAKING_NEWS_SPECIAL
        )
    }

    @Composable
    override fun DrawViewContent(factoryPool: List<ViewModelFactory<*, *, *>>, modifier: Modifier, viewModel: BreakingNewsCollectionViewModel, viewFactoryArguments: CollectionViewFactoryArguments, factoryHelper: FactoryHelper) {
        // collectAsState starts from viewModel.items until the bundle's flow emits, so the first
        // frame shows the items already loaded.
        val items by rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo).items.collectAsState(viewModel.items)
        val factories by rememberItemViewModelFactories(factoryPool)

        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null items list draws an empty column. The index is the item's position after
            // unmanaged items are removed.
            items?.filterOutUnmanagedItems()?.forEachIndexed { index, item ->
                CCollectionChild(
                    Modifier.wrapContentSize(Alignment.CenterStart),
                    factories,
                    factoryHelper,
                    viewFactoryArguments,
                    viewModel,
                    index,
                    item,
                )
            }
        }
    }

    /**
     * This returns null for a collection that is not a GenericCollection, even when its template
     * was recognized.
     */
    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments,
    ): BreakingNewsCollectionViewModel? = BreakingNewsCollectionViewModel.fromModel(model)
}
