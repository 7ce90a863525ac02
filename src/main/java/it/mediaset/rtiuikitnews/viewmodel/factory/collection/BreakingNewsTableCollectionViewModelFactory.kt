/*
 * Builds and draws a breaking-news table for a collection. It claims the collection only when its
 * section's variant is NEWS_LIVE and its layout is GRID, and it keeps only the matching card
 * factories for the rows. Drawing reads the color schema, the infinite-scroll item stream and the
 * remembered item factories. It then stacks an optional gradient header, holding the uppercased
 * title and a "see all" link, above a white list of children separated by dividers. A tap on the
 * link is sent to the core event handler as a NavigationEvent carrying this view model and the
 * link.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.SectionVariant
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.common.CLinkButton
import it.mediaset.rtiuikitnews.view.compose.common.LinkSize
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderSpace
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSize
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSpaceDefaultColors
import it.mediaset.rtiuikitnews.view.compose.util.rectShadow
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BreakingNewsTableItemCardViewModelFactory

class BreakingNewsTableCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<BreakingNewsTableCollectionViewModel>() {
    override fun filterItemViewModelFactories(factories:List<ViewModelFactory<*,*,*>>):List<ItemViewModelFactory<*>> {
        // filterIsInstance keeps only BreakingNewsTableItemCardViewModelFactory instances and
        // drops every other factory in the pool, so the rows can only be built by that card
        // factory.
        return factories.filterIsInstance<BreakingNewsTableItemCardViewModelFactory>()
    }

    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean {
        val layout = collection.attributes?.layout
        // Both tests must pass. If either attributes object is null, the safe call yields null,
        // which never equals the enum value, so the collection is rejected.
        return arguments.sectionViewModel.attributes?.variant == SectionVariant.NEWS_LIVE && layout == CollectionLayout.GRID
    }

    @Composable
    override fun DrawViewContent(factoryPool: List<ViewModelFactory<*, *, *>>, modifier: Modifier, viewModel: BreakingNewsTableCollectionViewModel, viewFactoryArguments: CollectionViewFactoryArguments, factoryHelper: FactoryHelper) {
        val colorSchema by factoryHelper.rememberColorSchema()
        val pageInfo = viewModel.pageInfo
        // collectAsState is seeded with viewModel.items, so the first frame shows the items
        // already loaded before the infinite-scroll flow emits. Later emissions, such as further
        // pages, replace the whole list.
        val items by rememberInfiniteScrollDataBundle(viewModel, pageInfo).items.collectAsState(viewModel.items)
        val factories by rememberItemViewModelFactories(factoryPool)

        // Modifier order matters here. The shadow is offset 4dp upward. The background is applied
        // before padding, so the 16dp padding area is also painted, falling back to transparent
        // when the schema has no color. The clip comes after padding, so only the inner content
        // gets 8dp rounded corners.
        Column(
            modifier = modifier
                .rectShadow(
                    Colors.greyBlack.copy(alpha = 0.2f),
                    0.dp,
                    (-4).dp,
                )
                    .background(color = colorSchema?.bgColor?.toColor() ?: Color.Transparent, shape = RectangleShape).fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Define layout for Header
            if (viewModel.title != null || viewModel.link != null) {
                // The density is read here during composition, because LocalDensity.current cannot
                // be read inside the onGloballyPositioned callback that converts pixels to dp.
                val density = LocalDensity.current
                Box(
                    Modifier
                        .background(Colors.lightBlueHorizontalGradient)
                        .padding(16.dp)
                        .fillMaxWidth(),
                ) {
                    // Width of the link button, reserved as end padding of the header
                    var width by remember { mutableStateOf(0.dp) }
                    // The end padding equals the measured width of the link, which stops the title
                    // from running under it. It stays 0dp until the link has been laid out once. A
                    // null title becomes an empty string.
                    CHeaderSpace(
                        Modifier
                            .align(Alignment.CenterStart)
                            .padding(top = 2.dp, end = width),
                        HeaderSize.SMALL,
                        false,
                        titleText = viewModel.title?.uppercase().orEmpty(),
                        colorsBundle = HeaderSpaceDefaultColors.NORMAL.colorsBundle.copy(Colors.greyWhite)
                    )
                    if (viewModel.link != null) {
                        CLinkButton(Modifier
                            .align(Alignment.CenterEnd)
                            .onGloballyPositioned { layoutCoordinates ->
                                if (width == 0.dp) {
                                    // The width is written only while it is still 0dp, so it is
                                    // set once and later size changes of the link are not picked
                                    // up. For example, a link 240px wide at density 2.0 gives
                                    // 120.dp.
                                    width = with(density) { layoutCoordinates.size.width.toDp() }
                                }
                            },
                            stringResource(R.string.breaking_news_table_see_all), LinkSize.MEDIUM_BOLD, color = Colors.greyWhite,
                            onClick = {
                                val link = viewModel.link
                                if (link != null) {
                                    // The link is read again at click time into a local val, so
                                    // the null check and smart cast apply to the value that is
                                    // actually sent.
                                    factoryHelper.coreEventHandler.invoke(NavigationEvent(viewModel, link))
                                }
                            })
                    }
                }
            }

            // Items list, shown only when there are items
            if (items?.isNotEmpty() == true) {
                // The emptiness check runs on the unfiltered list. If filtering then removes every
                // item, this padded white column is still drawn with no rows in it.
                Column(modifier =
                Modifier
                    .background(color = Colors.greyWhite, shape = RectangleShape)
                    .padding(16.dp, 8.dp)
                    .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // Row indices come from this filtered list, so the index passed to each child
                    // is its position after filtering, not its position in items.
                    val filteredItems = items?.filterOutUnmanagedItems()
                    filteredItems?.forEachIndexed { index, item  ->
                        CCollectionChild(
                            Modifier
                                .padding(vertical = 12.dp)
                                .wrapContentSize(Alignment.CenterStart),
                            factories,
                            factoryHelper,
                            viewFactoryArguments,
                            viewModel,
                            index,
                            item,
                        )
                        // A divider goes only between rows, never after the last one. With three
                        // rows (lastIndex 2), dividers follow rows 0 and 1.
                        if(index != (filteredItems?.lastIndex ?: 0))
                            Divider(color = Colors.greyGrey2, thickness = 1.dp)
                    }
                }
            }
        }
    }

    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments,
    ): BreakingNewsTableCollectionViewModel? {
        // The nullable result is returned as is, so whether a view model exists depends entirely
        // on fromModel.
        return BreakingNewsTableCollectionViewModel.fromModel(model)
    }
}
