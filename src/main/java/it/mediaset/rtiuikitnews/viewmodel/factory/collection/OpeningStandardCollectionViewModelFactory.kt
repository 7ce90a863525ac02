/*
 * Renders a collection with the OPENING_STANDARD template as a vertical column of cards, followed
 * by an infinite-scroll load-more element. The factory matches collections by template, builds a
 * ListingCollectionViewModel from the model, and keeps only the opening-standard and
 * pubbliredazionale card factories for the children. While drawing, items arrive as Compose state
 * from an infinite-scroll bundle. A derived state merges a capped run of non-adv items with every
 * adv item, and each merged item is drawn through CCollectionChild.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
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
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningStandardCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PubbliredazionaleCardViewModelFactory

class OpeningStandardCollectionViewModelFactory :
    NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {


    companion object {
        /**
         * Both lists come from the same filtered items, and each item is paired with its index
         * before filtering, so mergeIndexedWith gets each item's position in the filtered list. A
         * null state value is treated as an empty list, which gives two empty lists.
         */
        private fun mergeListingItems(
            viewModel: ListingCollectionViewModel,
            items: State<List<IItem>?>
        ): List<IItem> {
            // The non-adv items are capped by the limit that manageSkipItemLimit derives from 1
            // and the collection attributes. For example, if the limit is 1 and the filtered list
            // is [adv, card, card], this gives [(card, 1)] and the adv list gives [(adv, 0)].
            val listNormal = (items.value ?: emptyList()).filterOutUnmanagedItems()
                .mapIndexed { index, item -> item to index }
                .filter {
                    it.first.isNotAdv()
                }.take(
                    1.manageSkipItemLimit(viewModel.attributes)
                )

            // The adv items are not capped, so every AdvBaseItem in the filtered list reaches the
            // merge.
            val listAdv = (items.value ?: emptyList()).filterOutUnmanagedItems()
                .mapIndexed { index, item -> item to index }
                .filter {
                    it.first is AdvBaseItem
                }
            return listNormal.mergeIndexedWith(listAdv)
        }
    }


    override fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean {
        // If attributes is null, the template compares as null and the collection is not
        // recognized.
        return collection.attributes?.template == CollectionTemplate.OPENING_STANDARD
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colorSchema by factoryHelper.rememberColorSchema()
        val infiniteScrollDataBundle =
            rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        // The initial value is viewModel.items, so items that are already loaded show on the first
        // composition, before the flow emits.
        val itemsInStripState = infiniteScrollDataBundle.items.collectAsState(initial = viewModel.items)
        val itemsInStrip by itemsInStripState
        val factories by rememberItemViewModelFactories(factoryPool)

        // The remember is keyed on itemsInStrip, so the derived state is rebuilt whenever the list
        // changes; inside it, the merge reads the State object directly.
        val mergedItems by remember(itemsInStrip) {
            derivedStateOf {

                mergeListingItems(
                    viewModel,
                    itemsInStripState
                )
            }
        }
        // This check runs after every remember call, so returning here keeps the call order of
        // those calls the same. If no managed items remain, nothing is drawn, not even the
        // load-more element.
        if ((itemsInStrip ?: emptyList()).filterOutUnmanagedItems()
                .isEmpty()
        ) {
            return
        }
        Column(
            modifier = modifier
                .background(colorSchema?.bgColor?.toColor() ?: Color.Unspecified, RectangleShape)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The index passed to each child is its position in the merged list, not in the
                // source items.
                mergedItems.forEachIndexed { index, item ->
                    CCollectionChild(
                        modifier = Modifier.fillMaxWidth(),
                        itemViewModelFactories = factories,
                        factoryHelper = factoryHelper,
                        viewFactoryArguments = viewFactoryArguments,
                        viewModel = viewModel,
                        index = index,
                        item = item
                    )
                }
            }
            // The load-more element gets the raw item list, not the merged one, so paging follows
            // every loaded item.
            CPagingInfiniteScrollLoadMore(
                viewModel = viewModel,
                list = itemsInStrip,
                infiniteScrollBundle = infiniteScrollDataBundle,
            )
        }
    }

    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): ListingCollectionViewModel? {
        // fromModel can return null, which is passed straight through as this factory's nullable
        // result.
        return ListingCollectionViewModel.fromModel(model)
    }

    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> {
        // Only these two card factories are offered to CCollectionChild when it draws each merged
        // item.
        return factories.filterIsInstance<ItemViewModelFactory<*>>()
            .filter {
                it is OpeningStandardCardViewModelFactory
                        || it is PubbliredazionaleCardViewModelFactory
            }
    }
}
