/*
 * Renders collections with the OPENING_SPECIAL template as a vertical list of opening special and
 * pubbliredazionale cards, with advertising items kept among them. isCollectionRecognized selects
 * the collection, createViewModel builds a ListingCollectionViewModel from it, and DrawViewContent
 * draws it. DrawViewContent reads items from an infinite-scroll bundle and passes them through
 * mergeAdvItems, which limits the regular items and keeps the adv items with their indices. It
 * then draws one child per merged item, followed by the load-more trigger.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.common.isNotAdv
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitnews.view.util.mergeIndexedWith
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.utils.manageSkipItemLimit
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.common.paging.CPagingInfiniteScrollLoadMore
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSpecialCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PubbliredazionaleCardViewModelFactory

/**
 * Typed on ListingCollectionViewModel, which supplies the items, page info and attributes read
 * below.
 */
class OpeningSpecialCollectionViewModelFactory: NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    /**
     * Description:
     * In this override we keep only the item factories for
     * opening special cards and pubbliredazionale cards.
     */
    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> {
        // filterIsInstance runs first so the result has the ItemViewModelFactory type the
        // signature needs; the pool's order is kept.
        return factories.filterIsInstance<ItemViewModelFactory<*>>().filter {
            it is OpeningSpecialCardViewModelFactory ||
                    it is PubbliredazionaleCardViewModelFactory
        }
    }

    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean {
        // A collection without attributes compares null to the template and is not recognized; the
        // arguments play no part.
        return collection.attributes?.template == CollectionTemplate.OPENING_SPECIAL
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colors = factoryHelper.rememberColorSchema()
        val scrollData = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        // Starts from the view model's current items, so the first frame has content before the
        // scroll bundle emits; itemList may be null.
        val itemList by scrollData.items.collectAsState(initial = viewModel.items)
        val itemViewModelFactories = rememberItemViewModelFactories(factoryPool)
        // Keyed on itemList, so the merge is redone only when a new list arrives, not on every
        // recomposition.
        val items by remember(itemList) { derivedStateOf { mergeAdvItems(viewModel, itemList) } }

        // The check is made on the raw list after unmanaged items are dropped, so a null list, or
        // one holding only unmanaged items, draws nothing, not even the load-more trigger.
        if (itemList?.filterOutUnmanagedItems().isNullOrEmpty().not()) {
            // The outer column paints the schema's background colour, or stays transparent when
            // the schema or its colour is missing.
            Column(
                modifier = modifier
                    .background(colors.value?.bgColor?.toColor() ?: Color.Transparent, shape = RectangleShape)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Cards sit 16dp apart, inside 16dp side padding and 8dp top and bottom padding.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The index passed is the position in the merged list, not in itemList.
                    items.forEachIndexed { index, item ->
                        CCollectionChild(
                            modifier = Modifier.fillMaxSize(),
                            itemViewModelFactories = itemViewModelFactories.value,
                            factoryHelper = factoryHelper,
                            viewFactoryArguments = viewFactoryArguments,
                            viewModel = viewModel,
                            index = index,
                            item = item
                        )
                    }
                }
                // Loads further pages when the end of the list is reached
                CPagingInfiniteScrollLoadMore(
                    viewModel = viewModel,
                    list = itemList,
                    infiniteScrollBundle = scrollData
                )
            }
        }
    }

    /**
     * Delegates entirely to ListingCollectionViewModel.fromModel; the factory arguments are not
     * used.
     */
    override fun createViewModel(model: ICollection, factoryArguments: CollectionViewModelFactoryArguments): ListingCollectionViewModel? {
        return ListingCollectionViewModel.fromModel(model)
    }

    // Keeps the allowed number of regular items and puts the adv items back at their original positions
    private fun mergeAdvItems(
        model: ListingCollectionViewModel,
        items: List<IItem>?,
    ): List<IItem> {
        // Indices are assigned before filtering, so each regular item keeps its position among the
        // managed items. take then counts only regular items, up to the limit that
        // manageSkipItemLimit derives from 1 and the attributes. For managed items [A, Ad, B] with
        // a limit of 1, this yields [(A,0)].
        val advLeadItem = (items ?: emptyList()).filterOutUnmanagedItems()
            .mapIndexed { index, item -> item to index }
            .filter { (item, _) ->
                item.isNotAdv()
            }
            .take(1.manageSkipItemLimit(model.attributes))
        // Uses the same indexing over the same filtered list, so an adv item's index lines up with
        // those of the regular items: [A, Ad, B] yields [(Ad,1)].
        val advi = (items ?: emptyList()).filterOutUnmanagedItems()
            .mapIndexed { index, item -> item to index }
            .filter { (item, _) ->
                item is AdvBaseItem
            }
        // A null list reaches this call as two empty lists.
        return advLeadItem.mergeIndexedWith(advi)
    }

}
