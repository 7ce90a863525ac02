/*
 * Builds and draws a collection made only of advertising items. isCollectionRecognized decides
 * whether this factory handles a collection, createViewModel wraps the model in a
 * ListingCollectionViewModel, and DrawViewContent lays out its items in a padded column. Each
 * child is handed to CCollectionChild together with the whole factory pool, so the item factories
 * choose how each advertising item is shown.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory

class AdvCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean {
        // all() returns true for an empty list, so a collection with zero items is recognized,
        // while a null connection or null items gives false; items [AdvBaseItem, any other item]
        // gives false.
        return collection.itemsConnection?.items?.all { it is AdvBaseItem } ?: false
    }

    override fun createViewModel(model: ICollection, factoryArguments: CollectionViewModelFactoryArguments): ListingCollectionViewModel? {
        return ListingCollectionViewModel.fromModel(model)
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // Reading the schema through a delegate inside composition means a later schema change
        // triggers recomposition with the new background.
        val colorSchema by factoryHelper.rememberColorSchema()
        // A missing schema or a missing bgColor falls back to Color.Unspecified instead of a fixed
        // color.
        val backgroundColor = colorSchema?.bgColor?.toColor() ?: Color.Unspecified
        // padding comes before background in the chain, so the colored area is inset by 16 dp
        // horizontally and 8 dp vertically.
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(backgroundColor, shape = RectangleShape)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The index counts positions after filtering, not in the original list; a null item
            // list draws an empty column.
            viewModel.items?.filterOutUnmanagedItems()?.forEachIndexed { index, item ->
                CCollectionChild(
                    modifier = Modifier,
                    itemViewModelFactories = factoryPool,
                    factoryHelper = factoryHelper,
                    viewFactoryArguments = viewFactoryArguments,
                    viewModel = viewModel,
                    index = index,
                    item = item
                )
            }
        }
    }
}
