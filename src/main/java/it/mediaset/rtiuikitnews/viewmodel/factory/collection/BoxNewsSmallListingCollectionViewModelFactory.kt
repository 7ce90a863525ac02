/*
 * Renders a listing collection whose template is ITEM_SMALL as a vertical list of cards separated
 * by thin grey dividers, with a paging load-more element below. isCollectionRecognized matches the
 * collection by its template, createViewModel builds a ListingCollectionViewModel from it, and
 * DrawViewContent draws that view model. The drawn items come from a paging flow that starts from
 * the view model's current items. Each row is handed to CCollectionChild together with the item
 * factories for this collection.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.common.paging.CPagingInfiniteScrollLoadMore
import it.mediaset.rtiuikitnews.viewmodel.factory.item.AdvViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxNewsCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxSoftNewsCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.LighteningCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpinionCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PubbliredazionaleCardViewModelFactory

/**
 * Factory for listing collections using the ITEM_SMALL template.
 */
class BoxNewsSmallListingCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {
    /**
     * Both column backgrounds use the color schema's bgColor and fall back to transparent when the
     * schema or its color is null.
     */
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colorSchema = factoryHelper.rememberColorSchema()
        val pageInfo = viewModel.pageInfo
        // Binds the paging state to this view model and its page info, so that the list and the
        // load-more element share one bundle.
        val pagingData = rememberInfiniteScrollDataBundle(viewModel, pageInfo)

        // Until the paging flow emits, the view model's current items are shown. Items may be
        // null, and every later use guards against that.
        val items by pagingData.items.collectAsState(viewModel.items)
        val itemFactories by rememberItemViewModelFactories(factoryPool)

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
                .background(colorSchema.value?.bgColor?.toColor() ?: Color.Transparent)
                .fillMaxWidth()
        ) {
            // The inner list is drawn only when at least one managed item remains after filtering.
            // Null or fully filtered items skip it, but the load-more element below is still
            // drawn.
            if (items?.filterOutUnmanagedItems()?.isNotEmpty() == true) {
                // spacedBy adds 8dp between every child, so each divider also gets 8dp of space
                // above and below it.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = modifier
                        .background(colorSchema.value?.bgColor?.toColor() ?: Color.Transparent)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth()
                    ){
                    // Indices here count the filtered list, and the same index is passed to
                    // CCollectionChild.
                    items?.filterOutUnmanagedItems()?.forEachIndexed { index, item ->
                        CCollectionChild(
                            Modifier,
                            itemFactories,
                            factoryHelper,
                            viewFactoryArguments,
                            viewModel,
                            index,
                            item,
                        )
                        // The check compares against lastIndex of the unfiltered items. With three
                        // items and none filtered, dividers follow index 0 and 1, and none follows
                        // index 2.
                        if (index != (items?.lastIndex ?: 0)) {
                            Spacer(
                                modifier = Modifier
                                    .background(Colors.greyGrey1)
                                    .fillMaxWidth()
                                    .height(1.dp)
                            )
                        }
                    }
                }
            }
            // The load-more element sits outside the non-empty check, so it stays in the column
            // even when no rows are shown.
            CPagingInfiniteScrollLoadMore(viewModel = viewModel, list = items, infiniteScrollBundle = pagingData)
        }
    }

    /**
     * Filters the item ViewModel factories to match the expected types for this collection.
     *
     * @param factories The list of displayed item ViewModel factories.
     * @return The list of item ViewModel factories expected by the collection.
     */
    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>)
            : List<ItemViewModelFactory<*>>
        = factories
            .filterIsInstance<ItemViewModelFactory<*>>() // Filter only ItemViewModel factories
            .filter { it is BoxNewsCardViewModelFactory
                    || it is LighteningCardViewModelFactory
                    || it is OpinionCardViewModelFactory
                    || it is PubbliredazionaleCardViewModelFactory
                    || it is AdvViewModelFactory
                    || it is BoxSoftNewsCardViewModelFactory
            }

    /**
     * When attributes is null, the comparison is against null and the collection is not
     * recognized.
     */
    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean {
        val attributes = collection.attributes
        return attributes?.template == CollectionTemplate.ITEM_SMALL
    }

    /**
     * The result is nullable, and whatever fromModel returns is passed through unchanged.
     */
    override fun createViewModel(model: ICollection, factoryArguments: CollectionViewModelFactoryArguments): ListingCollectionViewModel? =
        ListingCollectionViewModel.fromModel(model)

}
