/*
 * Draws a listing collection as a vertical box of news cards of one size. isCollectionRecognized
 * accepts nine box templates and createViewModel wraps the model in a ListingCollectionViewModel.
 * DrawViewContent reads the items from an infinite scroll bundle and maps the template to a card
 * size. filterItemsByDimension then keeps only cards of that size, capped at a count taken from
 * the template, and merges ad items back in by their positions. The result is drawn with 1dp grey
 * dividers between cards, followed by a load-more element for paging.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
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
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpinionCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PubbliredazionaleCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.QuoteCardViewModelFactory

/*
* Factory that provide to render a ListingCollectionViewModel into display card news
*/
class BoxNewsCollectionViewModelFactory: NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    /**
     * The three card sizes a box template can ask for; getElementDimension picks one and
     * filterItemsByDimension compares it with each item's CardTemplate.
     */
    enum class BoxCollectionDimension {
        BIG, SMALL, MINI
    }

    /**
     * A factory is kept only if it is an ItemViewModelFactory and also one of the eight listed
     * card kinds, including the ad factory; every other factory in the pool is dropped.
     */
    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> {
        return factories.filterIsInstance<ItemViewModelFactory<*>>().filter {
            it is BoxNewsCardViewModelFactory    ||
                    it is LighteningCardViewModelFactory ||
                    it is FotoLookCardViewModelFactory      ||
                    it is QuoteCardViewModelFactory         ||
                    it is OpinionCardViewModelFactory       ||
                    it is PubbliredazionaleCardViewModelFactory    ||
                    it is AdvViewModelFactory         ||
                    it is BoxSoftNewsCardViewModelFactory
        }
    }

    override fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean {
        val attributes = collection.attributes

        // A null attributes or template reaches contains as null, so the collection is not
        // recognized. Each of these nine templates also maps to a size in getElementDimension, so
        // a recognized collection has a non-null dimension.
        return setOf(
            CollectionTemplate.ITEM_BIG_X1,
            CollectionTemplate.ITEM_BIG_X2,
            CollectionTemplate.ITEM_BIG_X3,
            CollectionTemplate.ITEM_SMALL_X3,
            CollectionTemplate.ITEM_SMALL_X4,
            CollectionTemplate.ITEM_SMALL_X8,
            CollectionTemplate.ITEM_MINI_X1,
            CollectionTemplate.ITEM_MINI_X2,
            CollectionTemplate.ITEM_MINI_X3
        ).contains(attributes?.template)
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // Both columns fall back to a transparent background when the schema or its bgColor is
        // null.
        val colorSchema = factoryHelper.rememberColorSchema()

        // The items flow starts from viewModel.items, so the first composition already shows the
        // loaded items before the flow emits.
        val infiniteScroll = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        val items = infiniteScroll.items.collectAsState(initial = viewModel.items)
        val factorySupportedItems = rememberItemViewModelFactories(factoryPool = factoryPool)

        val dimension = getElementDimension(viewModel.attributes?.template)

        // The cache is keyed on the current list, so the filtering runs again whenever a new page
        // arrives.
        val itemsCurrent = remember(items.value) {
            derivedStateOf {
                filterItemsByDimension(
                    this@BoxNewsCollectionViewModelFactory,
                    viewModel,
                    items,
                    dimension
                )
            }
        }

        // The outer column is always drawn, so the load-more element stays in the composition even
        // when no card matches the size.
        Column(
            modifier = modifier
                .background(color = colorSchema.value?.bgColor?.toColor() ?: Color.Transparent, shape = RectangleShape)
                .fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Check that dimension is set
            if (dimension != null && itemsCurrent.value.isNotEmpty()) {
                // Cards are set 8dp apart inside 16dp horizontal and 8dp vertical padding.
                Column(
                    modifier = modifier
                        .background(color = colorSchema.value?.bgColor?.toColor() ?: Color.Transparent, shape = RectangleShape)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth(1.0f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The index passed is the position in the filtered and merged list, not in the
                    // list received from the view model.
                    itemsCurrent.value.forEachIndexed { index, indexedItem ->
                        CCollectionChild(
                            modifier = Modifier,
                            itemViewModelFactories = factorySupportedItems.value,
                            factoryHelper = factoryHelper,
                            viewFactoryArguments = viewFactoryArguments,
                            viewModel = viewModel,
                            index = index,
                            item = indexedItem
                        )

                        // Dividers go only between cards: with three cards they follow indices 0
                        // and 1, and each sits inside the 8dp spacing on both sides.
                        if (index != itemsCurrent.value.lastIndex) {
                            Spacer(
                                modifier = Modifier
                                    .background(color = Colors.greyGrey1, shape = RectangleShape)
                                    .fillMaxWidth(1.0f)
                                    .height(1.dp)
                            )
                        }
                    }
                }
            }

            // Paging gets the unfiltered list, so loading more depends on every received item and
            // not only on the cards shown.
            CPagingInfiniteScrollLoadMore(
                viewModel = viewModel,
                list = items.value,
                infiniteScrollBundle = infiniteScroll
            )
        }
    }

    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): ListingCollectionViewModel? {
        // The return type is nullable, so this may yield null.
        return ListingCollectionViewModel.fromModel(model)
    }

    /**
     * Any template outside the nine box templates gives null, which hides the whole card block.
     */
    private fun getElementDimension(template: CollectionTemplate?): BoxCollectionDimension? {
        return when (template) {
            CollectionTemplate.ITEM_BIG_X1,
            CollectionTemplate.ITEM_BIG_X2,
            CollectionTemplate.ITEM_BIG_X3 -> BoxCollectionDimension.BIG
            CollectionTemplate.ITEM_MINI_X1,
            CollectionTemplate.ITEM_MINI_X2,
            CollectionTemplate.ITEM_MINI_X3 -> BoxCollectionDimension.MINI
            CollectionTemplate.ITEM_SMALL_X3,
            CollectionTemplate.ITEM_SMALL_X4,
            CollectionTemplate.ITEM_SMALL_X8 -> BoxCollectionDimension.SMALL
            else -> null
        }
    }

    /**
     * This gives the number of cards of the chosen size to show, for example 8 for ITEM_SMALL_X8.
     * An unknown template gives 0, so take returns no cards.
     */
    private fun getElementsNumber(template: CollectionTemplate?): Int {
        return when (template) {
            CollectionTemplate.ITEM_BIG_X1,
            CollectionTemplate.ITEM_MINI_X1 -> 1
            CollectionTemplate.ITEM_BIG_X2,
            CollectionTemplate.ITEM_MINI_X2 -> 2
            CollectionTemplate.ITEM_BIG_X3,
            CollectionTemplate.ITEM_MINI_X3,
            CollectionTemplate.ITEM_SMALL_X3 -> 3
            CollectionTemplate.ITEM_SMALL_X4 -> 4
            CollectionTemplate.ITEM_SMALL_X8 -> 8
            else -> 0
        }
    }

    companion object {
        /**
         * Being in the companion, this takes the factory as a parameter to reach the private
         * getElementsNumber. Example: ITEM_BIG_X2 with managed items [A big, Ad, B small, C big].
         * Pairing gives A0, Ad1, B2, C3. The card filter keeps A0 and C3, and take(2) keeps both,
         * assuming manageSkipItemLimit leaves the 2 unchanged. The ad pass yields Ad1. Both lists
         * carry positions from the same managed list when they are handed to mergeIndexedWith.
         */
        private fun filterItemsByDimension(
            factory: BoxNewsCollectionViewModelFactory,
            collection: ListingCollectionViewModel,
            items: State<List<IItem>?>,
            dimension: BoxCollectionDimension?
        ): List<IItem> {
            // Get the number of items to display from the collection's template
            val elementNumber = factory.getElementsNumber(collection.attributes?.template).manageSkipItemLimit(collection.attributes)

            // Filter out unmanaged items (won't be rendered) and store them along with their original index
            val itemsWithIndex = (items.value ?: emptyList())
                .filterOutUnmanagedItems()
                .mapIndexed { index, item -> Pair(item, index) }
                .filter {
                    // Retain only non-adv items whose card template matches the collection dimension
                    it.first.isNotAdv() &&
                            (dimension?.let { cDimension ->
                                it.first.cardAttributes?.template.let { template ->

                                    when (cDimension) {
                                        // The template is read with a plain let, so a null card
                                        // template reaches the comparison and fails it. Such items
                                        // are dropped for every size.
                                        BoxCollectionDimension.BIG ->  template == CardTemplate.ITEM_BIG
                                        BoxCollectionDimension.SMALL -> template == CardTemplate.ITEM_SMALL
                                        BoxCollectionDimension.MINI ->  template == CardTemplate.ITEM_MINI
                                    }
                                }

                            } ?: false)
                }

            // Retain only the first elementNumber elements from the filtered list
            val itemsFinal = itemsWithIndex.take(elementNumber)

            // Get adv items along with their original index (unfiltered list)
            val advItems =
                (items.value ?: emptyList())
                    .filterOutUnmanagedItems()
                    .mapIndexed { index, item -> Pair(item, index) }
                    .filter { it.first is AdvBaseItem }

            // Ads are not counted against the limit, so the returned list can be longer than the
            // number of cards the template allows.
            return itemsFinal.mergeIndexedWith(advItems)
        }
    }
}
