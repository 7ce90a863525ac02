/*
 * Recognizes three "big card plus mini cards" collection templates, builds a
 * ListingCollectionViewModel for them and draws the collection as one vertical list. Items arrive
 * through an infinite-scroll bundle and are split once per change of the item list into a big-card
 * group and a mini-card group, with ads placed into one of the two by position. The two groups are
 * drawn in that order, separated by thin grey dividers, inside a padded column. A paging load-more
 * element follows. Child cards are drawn only through the eight card factories kept by
 * filterItemViewModelFactories.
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.type.CardTemplate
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

import androidx.compose.runtime.getValue

internal class BoxNewsBigWithMiniCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {
    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): ListingCollectionViewModel? {
        // Delegates entirely to ListingCollectionViewModel.fromModel, so any null it returns is
        // passed on as "no view model" for this collection.
        return ListingCollectionViewModel.fromModel(model)
    }


    override fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean {
        // A collection with null attributes yields a null template, which is not in the set, so it
        // is not recognized.
        return collection.attributes?.template in setOf(
            CollectionTemplate.ITEM_BIG_WITH_ITEM_MINI_X2,
            CollectionTemplate.ITEM_BIG_WITH_ITEM_MINI_X4,
            CollectionTemplate.ITEM_BIG_X2_WITH_ITEM_MINI_X2,
        )
    }

    /**
     * First keeps only ItemViewModelFactory instances from the pool, then only the eight listed
     * card and ad factory types; any other item factory is dropped and can never draw a child of
     * this collection.
     */
    override fun filterItemViewModelFactories(factories: List<@JvmSuppressWildcards ViewModelFactory<*, *, *>>): List<@JvmSuppressWildcards ItemViewModelFactory<*>> {
        return factories.filterIsInstance<ItemViewModelFactory<*>>().filter {
            it is BoxNewsCardViewModelFactory
                || it is LighteningCardViewModelFactory
                || it is FotoLookCardViewModelFactory
                || it is QuoteCardViewModelFactory
                || it is OpinionCardViewModelFactory
                || it is PubbliredazionaleCardViewModelFactory
                || it is AdvViewModelFactory
                || it is BoxSoftNewsCardViewModelFactory
        }
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<@JvmSuppressWildcards ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colorSchema by factoryHelper.rememberColorSchema()

        val infiniteScrollBundle = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)

        // Starts from viewModel.items until the bundle emits; the value may be null, which the
        // grouping below treats as an empty list.
        val items by infiniteScrollBundle.items.collectAsState(viewModel.items)

        val itemViewModelFactories by rememberItemViewModelFactories(factoryPool)
        
        // Splits the managed items into the big-item group and the mini-item group, each merged with its ads
        val groupedItems by remember(items) {
            derivedStateOf {
                // The big, mini and ad lists are each built from the same managed-item list, so
                // the paired index is the position in that shared list, not within the big, mini
                // or ad subset, and indices from the three lists can be compared directly.
                val bigItems = (items ?: emptyList()).filterOutUnmanagedItems().mapIndexed { index, item -> item to index }
                    .filter { it.first.cardAttributes?.template == CardTemplate.ITEM_BIG }
                val miniItems = (items ?: emptyList()).filterOutUnmanagedItems().mapIndexed { index, item -> item to index }
                    .filter { it.first.cardAttributes?.template == CardTemplate.ITEM_MINI }
                val advItems = (items ?: emptyList()).filterOutUnmanagedItems().mapIndexed { index, item -> item to index }
                    .filter { it.first is AdvBaseItem }
                
                // Base count of big cards per template is 1, 1 or 2, and 0 for any other template,
                // before manageSkipItemLimit adjusts it using the collection attributes.
                val firstColumnBoxNewsCount = when (viewModel.attributes?.template) {
                    CollectionTemplate.ITEM_BIG_WITH_ITEM_MINI_X2, CollectionTemplate.ITEM_BIG_WITH_ITEM_MINI_X4 -> 1
                    CollectionTemplate.ITEM_BIG_X2_WITH_ITEM_MINI_X2 -> 2
                    else -> 0
                }.manageSkipItemLimit(viewModel.attributes)
                
                // Base count of mini cards is 2, 4 or 2 for the three templates, then adjusted the
                // same way as the big-card count.
                val firstColumnMiniCount = when (viewModel.attributes?.template) {
                    CollectionTemplate.ITEM_BIG_WITH_ITEM_MINI_X2 -> 2
                    CollectionTemplate.ITEM_BIG_WITH_ITEM_MINI_X4 -> 4
                    CollectionTemplate.ITEM_BIG_X2_WITH_ITEM_MINI_X2 -> 2
                    else -> 0
                }.manageSkipItemLimit(viewModel.attributes)

                // An ad joins the big group only when its position among managed items is below
                // the big-card count. For example, with a count of 1, an ad at position 0 goes
                // with the big card, while an ad at position 3 falls through to the mini group.
                val boxNews = bigItems.take(firstColumnBoxNewsCount).mergeIndexedWith(advItems.filter { it.second < firstColumnBoxNewsCount})
                // Every ad not already placed with the big cards is handed to the mini group; take
                // limits only the mini cards, not these ads.
                val mini = miniItems.take(firstColumnMiniCount).mergeIndexedWith(advItems.filter { boxNews.contains(it.first) == false })

                boxNews to mini
            }
        }

        // The destructured values are read from the remembered derived state, so regrouping
        // happens only when items changes, not on every recomposition.
        val (boxNewsItems, miniItems) = groupedItems

        Column(
            modifier = modifier
                .background(colorSchema?.bgColor?.toColor() ?: Color.Unspecified, shape = RectangleShape)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For templates outside the three recognized ones, no cards are drawn, but the
            // load-more element below is still composed.
            when(viewModel.attributes?.template) {
                CollectionTemplate.ITEM_BIG_WITH_ITEM_MINI_X2,
                CollectionTemplate.ITEM_BIG_WITH_ITEM_MINI_X4,
                CollectionTemplate.ITEM_BIG_X2_WITH_ITEM_MINI_X2 -> {
                    // When both groups are empty, the padded inner column is skipped entirely, so
                    // no empty padding is shown.
                    if (boxNewsItems.isNotEmpty() || miniItems.isNotEmpty()) {
                        Column(
                            modifier = modifier
                                .background(
                                    color = colorSchema?.bgColor?.toColor() ?: Color.Unspecified,
                                    shape = RectangleShape
                                )
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The index passed to each child is its position within its own group,
                            // so the mini group's indices restart at 0.
                            boxNewsItems.forEachIndexed { index, item ->
                                CCollectionChild(
                                    modifier = Modifier,
                                    itemViewModelFactories = itemViewModelFactories,
                                    factoryHelper = factoryHelper,
                                    viewFactoryArguments = viewFactoryArguments,
                                    viewModel = viewModel,
                                    index = index,
                                    item = item
                                )
                                // A divider follows every big card except the last, and also
                                // follows the last one when mini cards exist, so it separates the
                                // two groups. For example, 2 big and 3 mini cards give dividers
                                // after big 0, big 1, mini 0 and mini 1: four in total.
                                if (index != boxNewsItems.lastIndex || miniItems.isEmpty().not()) {
                                    Spacer(
                                        modifier = Modifier
                                            .background(color = Colors.greyGrey1, RectangleShape)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                    )
                                }
                            }
                            miniItems.forEachIndexed { index, item ->
                                CCollectionChild(
                                    modifier = Modifier,
                                    itemViewModelFactories = itemViewModelFactories,
                                    factoryHelper = factoryHelper,
                                    viewFactoryArguments = viewFactoryArguments,
                                    viewModel = viewModel,
                                    index = index,
                                    item = item
                                )
                                // No divider is drawn after the final mini card, so the list ends
                                // without a trailing line.
                                if (index != miniItems.lastIndex) {
                                    Spacer(
                                        modifier = Modifier
                                            .background(color = Colors.greyGrey1, RectangleShape)
                                            .fillMaxWidth()
                                            .height(1.dp)
                                    )
                                }
                            }
                        }
                    }
                }
                else -> Unit
            }
            // Receives the full, ungrouped item list together with the same bundle that supplies
            // items, and sits outside the template branch, so paging is rendered for every
            // template.
            CPagingInfiniteScrollLoadMore(
                viewModel = viewModel,
                list = items,
                infiniteScrollBundle = infiniteScrollBundle
            )
        }
    }
}
