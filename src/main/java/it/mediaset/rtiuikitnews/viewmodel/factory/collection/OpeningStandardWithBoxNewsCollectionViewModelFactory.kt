/*
 * Builds the view for collections using either of two opening-standard templates. It accepts only
 * a fixed set of card factories and draws the collection's items as two stacked groups, followed
 * by a paging loader. DrawViewContent collects the items from an infinite-scroll bundle and passes
 * them to splitItemsByTemplate, which returns the opening group and the box group, each merged
 * with ads. Each item is then drawn through CCollectionChild. The split is recomputed whenever the
 * collected item list changes. createViewModel only wraps the model in a
 * ListingCollectionViewModel.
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
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.type.CardTemplate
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
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.util.mergeIndexedWith
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.utils.manageSkipItemLimit
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.common.paging.CPagingInfiniteScrollLoadMore
import it.mediaset.rtiuikitnews.viewmodel.factory.item.AdvViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxNewsCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxSoftNewsCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.FotoLookCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.LighteningCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningStandardCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpinionCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PlayerSideCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PubbliredazionaleCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.QuoteCardViewModelFactory

class OpeningStandardWithBoxNewsCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    /**
     * Non-item factories are dropped first, then any item factory that is not one of the ten
     * listed card types, so only these can be handed to CCollectionChild.
     */
    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*,*, *>>): List<ItemViewModelFactory<*>> {
        return factories.filterIsInstance<ItemViewModelFactory<*>>().filter {
            it is BoxNewsCardViewModelFactory || it is LighteningCardViewModelFactory
                    || it is FotoLookCardViewModelFactory || it is QuoteCardViewModelFactory
                    || it is OpinionCardViewModelFactory || it is PubbliredazionaleCardViewModelFactory
                    || it is PlayerSideCardViewModelFactory || it is OpeningStandardCardViewModelFactory
                    || it is AdvViewModelFactory || it is BoxSoftNewsCardViewModelFactory
        }
    }

    /**
     * Only BIG_X2 and MINI_X4 are accepted; null attributes or a null template give a null lookup,
     * which the set does not contain, so the result is false.
     */
    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean {
        val attributes = collection.attributes
        return setOf(CollectionTemplate.OPENING_STANDARD_WITH_ITEM_BIG_X2,
            CollectionTemplate.OPENING_STANDARD_WITH_ITEM_MINI_X4
            ).contains(attributes?.template)
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*,*,*>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // colorSchema may be null, in which case both backgrounds below fall back to transparent.
        val colorSchema by factoryHelper.rememberColorSchema()
        val infiniteScrollDataBundle = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        // Until the bundle's flow emits, the view model's current items are used as the initial
        // value.
        val itemsState = infiniteScrollDataBundle.items.collectAsState(viewModel.items)
        val items by itemsState
        val itemViewModelFactories by rememberItemViewModelFactories(factoryPool)

        // Keyed on items so the split is rebuilt when the list changes; derivedStateOf reads
        // itemsState inside the block, and .value is taken at once to destructure the pair.
        val (itemsToKeep, indexedItemsLimited) = remember(items) {
            derivedStateOf {
                splitItemsByTemplate(viewModel, itemsState)
            }
        }.value

        Column(
            modifier = modifier
                .background(color = (colorSchema?.bgColor?.toColor() ?: Color.Transparent), shape = RectangleShape)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Repeats the recognition check, so any other template draws no cards, only the loader
            // below.
            if (viewModel.attributes?.template == CollectionTemplate.OPENING_STANDARD_WITH_ITEM_BIG_X2
                || viewModel.attributes?.template == CollectionTemplate.OPENING_STANDARD_WITH_ITEM_MINI_X4) {
                Column(
                    modifier = Modifier
                        .background(color = (colorSchema?.bgColor?.toColor() ?: Color.Transparent), shape = RectangleShape)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The index passed is the position inside this group, starting at 0, not the
                    // item's position in the full list.
                    itemsToKeep.forEachIndexed { index, item ->
                        CCollectionChild(modifier = Modifier.fillMaxWidth(),
                            itemViewModelFactories = itemViewModelFactories,
                            factoryHelper = factoryHelper,
                            viewFactoryArguments = viewFactoryArguments,
                            viewModel = viewModel, index = index, item = item)

                        // Added on top of the column's 8dp spacedBy, so gaps after opening items
                        // are wider than the column spacing alone.
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    // Box indices restart at 0 as well, so they can repeat the opening group's
                    // indices.
                    indexedItemsLimited.forEachIndexed { index, item ->
                        CCollectionChild(
                            modifier = Modifier.fillMaxWidth(),
                            itemViewModelFactories = itemViewModelFactories,
                            factoryHelper = factoryHelper,
                            viewFactoryArguments = viewFactoryArguments,
                            viewModel = viewModel,
                            index = index,
                            item = item
                        )

                        // Puts a 1dp grey divider between box items but not after the last one.
                        // With four items, three dividers are drawn.
                        if (index != indexedItemsLimited.lastIndex)
                            Spacer(modifier = Modifier
                                .background(color = Colors.greyGrey1, shape = RectangleShape)
                                .fillMaxWidth()
                                .height(1.dp))

                    }

                }

            }

            // Drawn after both groups whatever the template, and given the full unsplit list
            // rather than the filtered groups.
            CPagingInfiniteScrollLoadMore(
                viewModel = viewModel,
                infiniteScrollBundle = infiniteScrollDataBundle,
                list = items
            )
        }
    }

    override fun createViewModel(model: ICollection, factoryArguments: CollectionViewModelFactoryArguments): ListingCollectionViewModel? {
        return ListingCollectionViewModel.fromModel(model)
    }

    companion object {

        // Returns the opening items and the box items, each merged with their advs.
        private fun splitItemsByTemplate(model: ListingCollectionViewModel, itemsState: State<List<IItem>?>): Pair<List<IItem>, List<IItem>> {
            // The opening group starts from a limit of 1, which manageSkipItemLimit then adjusts
            // using the collection attributes.
            val itemOpenLimit = 1.manageSkipItemLimit(model.attributes)
            // Each item is paired with its position in the list after filterOutUnmanagedItems, and
            // only non-ad cards whose template is OPENING_STANDARD are kept. For [ad, openingA,
            // openingB], this gives (openingA,1) and (openingB,2).
            val indexedItemsToKeep = (itemsState.value ?: emptyList())
                .filterOutUnmanagedItems()
                .mapIndexed { index, item -> item to index }
                .filter {
                    it.first.isNotAdv() && it.first.cardAttributes?.template == CardTemplate.OPENING_STANDARD
                }
            // With a limit of 1, the example above keeps only (openingA,1).
            val itemsToKeep = indexedItemsToKeep.take(itemOpenLimit)

            // The same pairing is rebuilt, here keeping non-ad ITEM_BIG cards for BIG_X2 or non-ad
            // ITEM_MINI cards for MINI_X4.
            val indexedItems = (itemsState.value ?: emptyList())
                .filterOutUnmanagedItems()
                .mapIndexed { index, item -> item to index }
                .filter {
                if (model.attributes?.template == CollectionTemplate.OPENING_STANDARD_WITH_ITEM_BIG_X2) {
                    it.first.isNotAdv() && it.first.cardAttributes?.template == CardTemplate.ITEM_BIG
                } else if (model.attributes?.template == CollectionTemplate.OPENING_STANDARD_WITH_ITEM_MINI_X4) {
                    it.first.isNotAdv() && it.first.cardAttributes?.template == CardTemplate.ITEM_MINI
                } else {
                    // Any other template yields an empty box group.
                    false
                }
            }

            // The base count of box items comes from the template: 2 for BIG_X2, 4 for MINI_X4,
            // and 0 otherwise.
            val limit = (if (model.attributes?.template == CollectionTemplate.OPENING_STANDARD_WITH_ITEM_BIG_X2) {
                2
            } else if (model.attributes?.template == CollectionTemplate.OPENING_STANDARD_WITH_ITEM_MINI_X4) {
                4
            } else
                0)

            var limitApplied = limit

            // The same adjustment applied to the opening limit is applied to the box limit.
            limitApplied = limitApplied.manageSkipItemLimit(model.attributes)

            // take keeps the first box cards in list order. For example, with MINI_X4, an
            // unchanged limit of 4, and six ITEM_MINI cards, only the first four are kept.
            val indexedItemsLimited = indexedItems.take(limitApplied)

            // Pairs every managed item, ads included, with its position, using the same numbering
            // as the two filters above.
            val advSet = (itemsState.value ?: emptyList())
                .filterOutUnmanagedItems()
                .mapIndexed { index, item -> item to index }
            // Only an ad sitting at position 0 is offered for merging with the opening items. In
            // [ad, openingA, …], that leading ad goes to the opening group.
            val advsToKeep = itemsToKeep.mergeIndexedWith(advSet.filter { it.first is AdvBaseItem }.filter { it.second < 1 })

            // Every ad not found in the merged opening list is left for the box group, so an ad
            // claimed at position 0 is not drawn twice.
            val advs = advSet.filter { it.first is AdvBaseItem }.filter { !advsToKeep.contains(it.first) }

            // The remaining ads are merged with the limited box cards by their stored positions.
            val indexedAdvs = indexedItemsLimited.mergeIndexedWith(advs)

            // The first element feeds the opening column and the second feeds the box column in
            // DrawViewContent.
            return advsToKeep to indexedAdvs

        }

    }
}
