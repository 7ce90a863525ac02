/*
 * Fills a lazy row with pagerSize entries that cycle through the content items. Each entry is
 * drawn through CCollectionChild with the item view model factories, the factory helper and the
 * arguments. Each row index is wrapped onto the content list, and the item's key groups its
 * composition. An entry's opacity depends on whether its row index equals selectedIndex and on the
 * slider dimension.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.utils.graph.key as itemKey
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel

private class SliderItemLazyRowContent(private val pagerSize: State<Int>, private val factoryHelper: FactoryHelper, private val viewFactoryArguments: CollectionViewFactoryArguments, private val viewModel: ListingCollectionViewModel, private val contentItems: State<List<IItem>>, private val selectedIndex: MutableState<Int>, private val dimension: State<SliderItemNewsCollectionViewModelFactory.SliderItemNewsCollectionDimension>, private val itemViewModelFactories: State<List<ViewModelFactory<*, *, *>>>) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.apply {
            // When pagerSize exceeds the number of content items, later entries repeat earlier
            // items.
            items(pagerSize.value) { index ->
                // The row repeats the content items, so map the row index back onto them
                val position = index % contentItems.value.size
                val item = contentItems.value[position]
                // Wrapping the child in the item's key lets its composition state follow the item;
                // repeated copies of the same item share that key.
                key(item.itemKey()) {
                    // Unselected entries fade to 0.5 alpha unless the dimension is LARGE, where
                    // every entry stays opaque. The check uses the raw row index, while the child
                    // receives the wrapped position into contentItems.
                    CCollectionChild(
                        Modifier.alpha(if (index != selectedIndex.value)
                            if (dimension.value != SliderItemNewsCollectionViewModelFactory.SliderItemNewsCollectionDimension.LARGE)
                                0.5f
                            else 1f
                        else 1f),
                        itemViewModelFactories.value,
                        factoryHelper,
                        viewFactoryArguments,
                        viewModel,
                        position,
                        item
                    )
                }
            }
        }
    }
}
