/*
 * Recognizes item-list collections laid out as a listing, builds a ListingCollectionViewModel for
 * them and draws them in Compose as a column with an optional title, then the items, then a paging
 * control. Items are read from an infinite-scroll data bundle, so pages loaded later recompose the
 * list; each item is handed to tryDrawView with the item factories taken from the pool. Thin
 * dividers appear between items only when every non-ad item is an hour-by-hour card, and a thicker
 * grey bar follows the collection unless it is the last one on the page.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvItem
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryDrawView
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.common.paging.CPagingInfiniteScrollLoadMore
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BreakingNewsTableItemCardViewModelFactory

class ListingItemCollectionViewModelFactory: NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    /**
     * Both template and layout must match; when attributes is null, each comparison is against
     * null, so the collection is rejected.
     */
    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean =
        collection.attributes?.template == CollectionTemplate.ITEM_LIST &&
                collection.attributes?.layout == CollectionLayout.LISTING

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*,*,*>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // With no schema or no bgColor, the background falls back to Color.Transparent.
        val colorSchema by factoryHelper.rememberColorSchema()

        val dataBundle = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        // The initial value is viewModel.items, so the first composition shows the already loaded
        // items before the bundle's flow emits.
        val items by dataBundle.items.collectAsState(viewModel.items)

        val viewProvider = factoryHelper.rememberViewProvider()

        // Delegated property, so the list of item factories is re-read on each access after
        // recomposition.
        val itemFactories by rememberItemViewModelFactories(factoryPool)

        Column(
            modifier = modifier
                .padding(16.dp, 8.dp)
                .background(colorSchema?.bgColor?.toColor() ?: Color.Transparent, RectangleShape)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // Displaying Title if present
            viewModel.title?.let { title ->
                Text(
                    text = title,
                    style = TextStyles.mobileHeading3.copy(color = Colors.primaryDefault)
                )
            }

            // The inner column holds only items and the paging control, so they get 16dp spacing
            // while the title sits 32dp above them.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Displaying ItemList Items
                items?.filterOutUnmanagedItems()?.forEachIndexed { index, item ->
                    val itemArguments = ItemViewModelFactoryArguments.createFromCollectionArgs(
                        CollectionViewModelFactoryArguments(viewFactoryArguments.page, areaContainerViewModel = viewFactoryArguments.areaContainerViewModel, sectionViewModel = viewFactoryArguments.sectionViewModel),
                        viewModel
                    )
                    // The modifier check runs canCreateViewModel on every item factory that is a
                    // BreakingNewsTableItemCardViewModelFactory, before drawing, so padding
                    // depends on that factory accepting the current item.
                    itemFactories.tryDrawView(
                        factoryHelper,
                        // Breaking news table cards get extra vertical spacing; that factory
                        // (priority 1) draws the item whenever it accepts it.
                        Modifier.fillMaxWidth().let { modifier ->
                            if (itemFactories.any { it is BreakingNewsTableItemCardViewModelFactory && it.canCreateViewModel(itemFactories, item, itemArguments) }) {
                                // then() adds the padding after fillMaxWidth, so it still applies.
                                modifier.then(Modifier.padding(vertical = 8.dp))
                            } else {
                                modifier
                            }
                        },
                        item,
                        itemArguments,
                        {
                            // Passed as a lambda, so building the view arguments with this item's
                            // index is left to tryDrawView.
                            ItemViewFactoryArguments.createFromCollectionArgs(
                                viewFactoryArguments,
                                viewModel,
                                index,
                                item
                            )
                        },
                        viewProvider,
                    )
                    // The divider decision is taken from viewModel.items rather than the collected
                    // items, and is recomputed for every item.
                    if (isShowDivider(viewModel)) {
                        // Dividers go between items but not after the last: with 3 items, size
                        // minus 1 is 2, so dividers follow index 0 and 1 only. If items is null
                        // the elvis gives 0, but the loop does not run then anyway.
                        if (index < (items?.size?.minus(1) ?: 0)) {
                            Divider(color = Colors.greyGrey2, thickness = 1.dp)
                        }
                    }
                }

                // Displaying LoadMore Button or InfiniteScroll Trigger
                CPagingInfiniteScrollLoadMore(Modifier, viewModel, items, dataBundle)
            }
        }

        // Drawn after the Column, so the 2dp separator lies outside the padded, coloured
        // background and marks the gap to the next collection.
        if (!viewFactoryArguments.isLastCollection) {
            Box(modifier = Modifier
                .padding(bottom = 24.dp)
                .height(2.dp)
                .fillMaxWidth()
                .background(color = Colors.greyGrey2)
            )
        }

    }

    /**
     * The return type is nullable because fromModel can yield null for this model.
     */
    override fun createViewModel(model: ICollection, factoryArguments: CollectionViewModelFactoryArguments) : ListingCollectionViewModel? =
        ListingCollectionViewModel.fromModel(model)

    /**
     * Ad items (AdvBaseItem or AdvItem) are ignored. A null list gives false, but an empty list,
     * or one holding only ads, gives true because all() on an empty list is true. Example: [ad,
     * hour-by-hour, hour-by-hour] gives true; an item whose cardAttributes is null counts as not
     * hour-by-hour and gives false.
     */
    private fun isHourByHour(items: List<IItem>?): Boolean {
        val notAdvItems = items?.filterNot { item -> item is AdvBaseItem || item is AdvItem }
        return notAdvItems?.all { item -> item.cardAttributes?.variant == CardVariant.HOUR_BY_HOUR } ?: false
    }

    /**
     * Dividers are thus tied to the hour-by-hour card variant alone; other listings rely only on
     * the 16dp spacing.
     */
    private fun isShowDivider(viewModel: ListingCollectionViewModel) = isHourByHour(viewModel.items)

}
