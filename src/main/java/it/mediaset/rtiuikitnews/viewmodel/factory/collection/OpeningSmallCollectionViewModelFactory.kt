/*
 * Recognizes collections whose template is OPENING_SMALL, wraps them in a
 * ListingCollectionViewModel and draws them as a vertical stack of cards. Items come from the
 * infinite-scroll bundle through collectAsState. buildMergedItems then reshapes that list: it caps
 * the non-adv entries and puts the adv entries back. Each resulting entry is rendered by
 * CCollectionChild, using only the seven card factory types accepted by
 * filterItemViewModelFactories. A load-more trigger follows the cards.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import it.mediaset.rtiuikitnews.viewmodel.factory.item.AdvViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.FotoLookCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.LighteningCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSmallCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PlayerSideCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PubbliredazionaleCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.QuoteCardViewModelFactory

class OpeningSmallCollectionViewModelFactory
    : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    // Non-adv items (limited by the skip setting) merged with the adv items at their original positions
    private fun buildMergedItems(
        model: ListingCollectionViewModel,
        items: List<IItem>?
    ): List<IItem> {
        // Indexes are assigned after filterOutUnmanagedItems, so they are positions in the
        // filtered list. For example, [A, adv, B, C] becomes A0, adv1, B2, C3, and the non-adv
        // pairs are A0, B2 and C3. The count kept comes from manageSkipItemLimit applied to 1 with
        // the collection attributes. Because take never exceeds the list size, a limit of 1 keeps
        // only A0.
        val oldItems = (items ?: emptyList()).filterOutUnmanagedItems()
            .mapIndexed { index, item -> item to index }
            .filter { (item, _) -> item.isNotAdv() }
            .take(1.manageSkipItemLimit(model.attributes))

        // Adv entries are not capped; in the example above only adv1 is kept here. A null list
        // gives both this list and the one above as empty.
        val nextItems = (items ?: emptyList()).filterOutUnmanagedItems()
            .mapIndexed { index, item -> item to index }
            .filter { (item, _) -> item is AdvBaseItem }

        // The final order and placement depend on mergeIndexedWith, which receives the index each
        // item had before filtering.
        return oldItems.mergeIndexedWith(nextItems)
    }

    // Only these seven card factory types are passed on to the children, and every other factory
    // in the pool is dropped.
    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> =
        factories.filterIsInstance<ItemViewModelFactory<*>>()
            .filter { factory ->
                factory is OpeningSmallCardViewModelFactory
                        || factory is LighteningCardViewModelFactory
                        || factory is FotoLookCardViewModelFactory
                        || factory is QuoteCardViewModelFactory
                        || factory is PlayerSideCardViewModelFactory
                        || factory is AdvViewModelFactory
                        || factory is PubbliredazionaleCardViewModelFactory
            }

    // factoryArguments is not used, and the result is whatever fromModel returns, including null.
    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): ListingCollectionViewModel? {
        return ListingCollectionViewModel.fromModel(
            model = model
        )
    }

    // Missing attributes compare as null, which never equals OPENING_SMALL, so such collections
    // are not recognized.
    override fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean =
        collection.attributes?.template == CollectionTemplate.OPENING_SMALL

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colorSchema = factoryHelper.rememberColorSchema()
        val bundle = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        // Until the bundle emits, the state starts from the items already held by the view model.
        val itemState = bundle.items.collectAsState(viewModel.items)
        val itemVMFactories = rememberItemViewModelFactories(factoryPool)
        // Keying remember on the current list creates a new derived state whenever the collected
        // list changes, so the merge is redone for each new page of items.
        val nestedItems = remember(itemState.value) {
            derivedStateOf { buildMergedItems(viewModel, itemState.value) }
        }
        // A null or empty list draws nothing at all, not even the load-more trigger.
        itemState.value?.let {
            if (it.isNotEmpty()) {
                // The background is set on the outer column so the color also covers the padding
                // of the inner column.
                Column(
                    modifier = modifier
                        .background(
                            color = colorSchema.value?.bgColor?.toColor() ?: Color.Unspecified
                        )
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This adds 16dp horizontal and 8dp vertical padding, with 16dp spacing
                    // between consecutive cards.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp
                            ),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // childIndex is the position in the merged list, not in the raw item list.
                        nestedItems.value.forEachIndexed { childIndex, child ->
                            CCollectionChild(
                                modifier = Modifier,
                                viewModel = viewModel,
                                index = childIndex,
                                item = child,
                                itemViewModelFactories = itemVMFactories.value,
                                factoryHelper = factoryHelper,
                                viewFactoryArguments = viewFactoryArguments
                            )
                        }
                    }
                    // This receives the raw collected list rather than the merged one, and is
                    // placed after all cards inside the outer column.
                    CPagingInfiniteScrollLoadMore(
                        viewModel = viewModel,
                        list = itemState.value,
                        infiniteScrollBundle = bundle,
                    )
                }
            }
        }
    }
}
