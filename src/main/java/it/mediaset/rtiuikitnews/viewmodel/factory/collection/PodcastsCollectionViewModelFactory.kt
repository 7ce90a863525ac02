/*
 * Renders item-list collections in listing layout whose managed items are all podcast or
 * advertising items, as a vertical list that loads more pages while scrolling.
 * isCollectionRecognized decides whether a collection qualifies, createViewModel turns it into a
 * ListingCollectionViewModel, and DrawViewContent draws that view model. During drawing, the items
 * flow of the infinite-scroll bundle is collected into a state that starts from viewModel.items.
 * That single state feeds both the rows and the load-more trigger, so pages appended by the bundle
 * show up in both.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.common.paging.CPagingInfiniteScrollLoadMore

class PodcastsCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {
    override val priorityInt: Int
        get() = 1

    override fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean {
        val collectionAttributes = collection.attributes
        // Null attributes give a null template and layout, so such a collection fails the check
        // below and is rejected.
        val template = collectionAttributes?.template
        val listingType = collection.attributes?.layout
        // Both conditions must hold: template ITEM_LIST and layout LISTING.
        if (template != CollectionTemplate.ITEM_LIST || listingType != CollectionLayout.LISTING
        )
            return false
        // A collection without an items connection is rejected rather than treated as empty.
        val items = collection.itemsConnection?.items ?: return false
        // Because all() is true on an empty list, a collection whose managed items are empty is
        // accepted, while a null result from filterOutUnmanagedItems rejects it. For example, a
        // PodcastItem plus an AdvBaseItem passes, but one item of any other type fails the whole
        // collection.
        return items.filterOutUnmanagedItems()?.all { it is PodcastItem || it is AdvBaseItem } ?: false
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val schema = factoryHelper.rememberColorSchema()
        // The bundle is keyed on the view model and its page info, and its items flow grows as
        // further pages load.
        val bundle = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        // Until the flow emits, the view model's current items serve as the initial value.
        val itemsState = bundle.items.collectAsState(viewModel.items)
        val itemViewModelFactories = rememberItemViewModelFactories(factoryPool)
        // When the schema or its bgColor is missing, the fallback is Color.Unspecified.
        val titleColor = schema.value?.bgColor?.toColor() ?: Color.Unspecified

        Column(
            modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(titleColor)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The index handed to each child is its position in the filtered list, not in the
                // raw list.
                val items = itemsState.value?.filterOutUnmanagedItems()
                items?.forEachIndexed { index, item ->
                    CCollectionChild(
                        Modifier.fillMaxWidth(),
                        itemViewModelFactories.value,
                        factoryHelper,
                        viewFactoryArguments,
                        viewModel,
                        index,
                        item
                    )
                }
                // The load-more control receives the unfiltered collected list rather than the
                // filtered one.
                CPagingInfiniteScrollLoadMore(
                    viewModel = viewModel,
                    list = itemsState.value,
                    infiniteScrollBundle = bundle
                )

            }
        }
        // The divider is emitted after the outer column, so it lies outside the padded, tinted
        // area, and the last collection gets none.
        if (!viewFactoryArguments.isLastCollection) {
            Box(modifier = Modifier
                .padding(bottom = 24.dp)
                .height(2.dp)
                .fillMaxWidth()
                .background(Colors.greyGrey2))
        }
    }

    /**
     * The result is nullable and comes straight from fromModel, so any failure to build a view
     * model surfaces here as null.
     */
    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): ListingCollectionViewModel? = ListingCollectionViewModel.fromModel(model)
}
