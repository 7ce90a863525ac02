/*
 * Decides whether a collection is a photo-look listing, wraps it in a ListingCollectionViewModel
 * and draws it as a vertical stack: capped opening-small cards first, then capped item-mini cards,
 * with ad banners mixed into both groups. isCollectionRecognized claims the collection, and
 * createViewModel builds the model. filterItemViewModelFactories narrows the child factory pool to
 * the photo-look card and ad factories. DrawViewContent collects the paged items and splits them
 * by card template. It caps each group with limits taken from the collection template and then
 * passed through manageSkipItemLimit, and ends with a load-more trigger for infinite scrolling.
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
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.type.CollectionVariant
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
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

class FotoLookViewModelFactory : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    // * Priority (1)
    override val priorityInt: Int get() {
        return 1
    }

    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean {
        // Template Check - la variante è fissa e indicativa!
        val template = collection.attributes?.template
        // A match needs either the FOTOLOOK collection variant or every child being a FOTOLOOK
        // card with an opening_small or item_mini template. An empty items list passes the
        // children check, because all is true on an empty list. A null itemsConnection or null
        // items gives null, which is not == true, so that check fails.
        if (
            collection.attributes?.variant == CollectionVariant.FOTOLOOK ||
            // children check
            collection.itemsConnection?.items?.all {
                // We need to handle an exception: the collection content can be both opening_small
                // and item_mini
                (it.cardAttributes?.variant == CardVariant.FOTOLOOK) && (it.cardAttributes?.template in setOf(CardTemplate.OPENING_SMALL, CardTemplate.ITEM_MINI))
            } == true
        ) {
            // Collections with the item_mini template are not handled here
            return when (template) {
                // Even a matched collection is refused when its own template is ITEM_MINI; a null
                // template falls to else and is accepted.
                CollectionTemplate.ITEM_MINI -> false
                else -> true
            }
        }
        // Neither the variant nor the children check held.
        return false
    }

    /**
     * The return type is nullable, so whatever fromModel returns, including null, is passed
     * straight back.
     */
    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): ListingCollectionViewModel? {
        // At this point the model is correctly recognized to be assigned to a Collection View Model.
        return ListingCollectionViewModel.fromModel(model)
    }

    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> {
        // Filter only those supported
        return factories.filterIsInstance<ItemViewModelFactory<*>>().filter {
            // Any other item factory in the pool is dropped, so only these two factory types are
            // offered to the children drawn below.
            when (it) {
                is FotoLookCardViewModelFactory, is AdvViewModelFactory -> true
                else -> false
            }
        }
    }

    // * Limits
    fun getOpeningSmallLimit(template: CollectionTemplate?): Int {
        // Number of opening-small cards a template allows: 1 for the two templates listed, 0 for
        // any other template or null.
        return when (template) {
            CollectionTemplate.OPENING_SMALL,
            CollectionTemplate.OPENING_SMALL_WITH_ITEM_MINI_X2,
                -> 1
            else -> 0
        }
    }

    fun getItemMiniLimit(template: CollectionTemplate?): Int {
        // Number of item-mini cards a template allows. For example,
        // OPENING_SMALL_WITH_ITEM_MINI_X2 yields 1 opening-small here plus 2 item-mini.
        return when (template) {
            CollectionTemplate.ITEM_MINI_X1 -> 1
            CollectionTemplate.ITEM_MINI_X2,
            CollectionTemplate.OPENING_SMALL_WITH_ITEM_MINI_X2,
                -> 2

            CollectionTemplate.ITEM_MINI_X3 -> 3
            else -> 0
        }
    }

    // * Drawing logic
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {

        // * Init states - managed by paging
        val colorSchemaState = factoryHelper.rememberColorSchema()
        // The bundle exposes the paged items flow that is used for drawing and is also handed to
        // the load-more trigger at the end.
        val paginationBundle = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        // Starts from viewModel.items, so the first composition shows the model's items before the
        // flow emits.
        val localItems = paginationBundle.items.collectAsState(viewModel.items)

        // Its current value is handed to every child, so both card groups resolve their views from
        // the same factory list.
        val factoryStates = rememberItemViewModelFactories(factoryPool)

        // * FotoLook Specific content retrieval
        // Pair -> Opening Small / Item Mini
        val processedList = remember(localItems.value) {
            derivedStateOf {
                // Each of the three groupings filters out unmanaged items first and then pairs
                // every item with its position in that filtered list. Those positions are
                // therefore comparable across groups, which the ad filters below rely on.
                val openingSmall = localItems.value
                    .orEmpty()
                    .filterOutUnmanagedItems()
                    .mapIndexed { index, item -> item to index }
                    .filter {
                        (it.first.cardAttributes?.template == CardTemplate.OPENING_SMALL) &&
                                (it.first.cardAttributes?.variant == CardVariant.FOTOLOOK)
                    }

                val itemsMini = localItems.value
                    .orEmpty()
                    .filterOutUnmanagedItems()
                    .mapIndexed { index, item -> item to index }
                    .filter {
                        (it.first.cardAttributes?.template == CardTemplate.ITEM_MINI) &&
                                (it.first.cardAttributes?.variant == CardVariant.FOTOLOOK)
                    }

                val advBanners = localItems.value
                    .orEmpty()
                    .filterOutUnmanagedItems()
                    .mapIndexed { index, item -> item to index }
                    .filter {
                        // Ads are detected by type alone, whatever their card attributes are.
                        it.first is AdvBaseItem
                    }

                // Calculating limits
                val openingSmallTrue = getOpeningSmallLimit(viewModel.attributes?.template).manageSkipItemLimit(viewModel.attributes)
                val itemMiniTrue = getItemMiniLimit(viewModel.attributes?.template).manageSkipItemLimit(viewModel.attributes)

                // Ads whose filtered position is below the opening-small limit join this group.
                // For example, with a limit of 1, an ad at position 0 is merged here, and an ad at
                // position 3 is not.
                val filteredOpeningSmall = openingSmall
                    .take(openingSmallTrue)
                    .mergeIndexedWith(advBanners.filter { it.second < openingSmallTrue })

                // Every ad not already merged into the opening-small result goes to the item-mini
                // group, whatever the item-mini limit is.
                val filteredItemMini = itemsMini
                    .take(itemMiniTrue)
                    .mergeIndexedWith(advBanners.filter { !filteredOpeningSmall.contains(it.first) })

                // First holds the opening-small group and second the item-mini group, matching the
                // destructuring below.
                return@derivedStateOf Pair(
                    filteredOpeningSmall,
                    filteredItemMini,
                )
            }
        }


        val (openingSmallList, itemMiniList) = processedList.value
        // With a null or empty item list nothing is composed, not even the load-more trigger.
        if (localItems.value.orEmpty().isNotEmpty()) {

            // Colour precedence: the remembered colour schema first, then the collection's own
            // bgColor, then transparent.
            val bgColor = (colorSchemaState.value?.bgColor?.toColor() ?: viewModel.attributes?.bgColor?.toColor() ?: Color.Transparent)

            Column(
                modifier = modifier
                    .background(bgColor)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The inner column adds padding and a 16dp gap between consecutive children.
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The index passed is the position within this group only.
                    openingSmallList.forEachIndexed { index, items ->
                        CCollectionChild(
                            modifier = Modifier.fillMaxSize(), // <- dimensioni da definire
                            itemViewModelFactories = factoryStates.value,
                            factoryHelper = factoryHelper,
                            viewFactoryArguments = viewFactoryArguments,
                            viewModel = viewModel,
                            index = index,
                            item = items
                        )
                    }

                    // Indices restart at 0 here, so an item-mini child and an opening-small child
                    // can share the same index.
                    itemMiniList.forEachIndexed { index, items ->
                        CCollectionChild(
                            modifier = Modifier.fillMaxSize(), // <- dimensioni da definire
                            itemViewModelFactories = factoryStates.value,
                            factoryHelper = factoryHelper,
                            viewFactoryArguments = viewFactoryArguments,
                            viewModel = viewModel,
                            index = index,
                            item = items
                        )
                    }

                }
                // Placed after the inner column, this trigger receives the full unfiltered item
                // list rather than the capped groups.
                CPagingInfiniteScrollLoadMore(
                    viewModel = viewModel,
                    list = localItems.value,
                    infiniteScrollBundle = paginationBundle
                )
            }
        }

    }


}
