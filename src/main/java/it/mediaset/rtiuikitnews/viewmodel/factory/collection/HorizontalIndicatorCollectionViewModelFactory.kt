/*
 * Recognizes collections with the SLIDER layout and NAV template, builds a
 * HorizontalIndicatorCollectionViewModel from them and draws their items as a horizontal indicator
 * list in Compose. canCreateContent passes only when createViewModel yields a view model and the
 * collection has items. DrawViewContent turns the view model's items into HorizontalIndicatorItem
 * values once and remembers the starting selection. A tap on an indicator is turned into a
 * NavigationEvent and sent through factoryHelper.coreEventHandler.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.graph.isSelected
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableCollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.common.widget.CHorizontalIndicatorList
import it.mediaset.rtiuikitnews.view.compose.common.widget.HorizontalIndicatorItem
import it.mediaset.rtiuikitnews.viewmodel.HorizontalIndicatorCollectionViewModel

/**
 * Handles collections whose attributes have the SLIDER layout and the NAV template,
 * drawn as a horizontal list of indicators.
 */
class HorizontalIndicatorCollectionViewModelFactory : ComposableCollectionViewModelFactory<HorizontalIndicatorCollectionViewModel>() {

    override fun canCreateContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments,
    ): Boolean {
        // Both checks must pass, so a collection whose itemsConnection or items is null, or whose
        // item list is empty, is rejected even when fromModel succeeds.
        return createViewModel(collection, arguments) != null && collection.itemsConnection?.items.isNullOrEmpty().not()
    }

    /**
     * Missing attributes make both template and layout null, so such a collection is not
     * recognized.
     */
    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean {
        val collectionAttributes = collection.attributes
        val collectionTemplate = collectionAttributes?.template
        val collectionLayout = collection.attributes?.layout

        return collectionLayout == CollectionLayout.SLIDER && collectionTemplate == CollectionTemplate.NAV
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: HorizontalIndicatorCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {
        // remember has no keys, so this list is built on the first composition only and later
        // recompositions reuse it; an item without a title gets an empty label.
        val indicatorItems by remember {
            mutableStateOf(
                value =
                    viewModel.items?.map { item ->
                        HorizontalIndicatorItem(item.title.orEmpty(), item.cardLink)
                    }.orEmpty(),
            )
        }
        // The first item whose isSelected is true becomes the starting selection; if no item is
        // selected, the value is null.
        var selectedIndicatorItem by remember {
            mutableStateOf(
                viewModel.items?.find { cardItem ->
                    cardItem.isSelected
                }?.let { item ->
                    HorizontalIndicatorItem(item.title.orEmpty(), item.cardLink)
                },
            )
        }

        // The caller's modifier gets the padding first and then fillMaxWidth. In the tap callback,
        // a null item or a null link dispatches nothing and only writes a filtered log line with
        // the item's label.
        CHorizontalIndicatorList(
            modifier
                .padding(horizontal = 18.5.dp, vertical = 16.dp)
                .fillMaxWidth(),
            indicatorItems,
            selectedIndicatorItem,
            Colors.primaryDefault,
            Colors.greyGrey2,
            Colors.primaryDefault,
            Colors.greyWhite,
            Color.White,
            Colors.greyBlack,
        ) { item ->
            item?.link?.let { link ->
                val indicatorLink = link.copy(behavior = "internal_indicator")
                // The link is copied with behavior "internal_indicator" before dispatch, so the
                // navigation event carries that behavior and not the card's own. The source
                // argument is null.
                factoryHelper.coreEventHandler(NavigationEvent(null, indicatorLink))
            } ?: run { filteredLog { "HorizontalIndicator: no link for selected item -> [${item?.label}]" } }
        }
    }

    /**
     * When fromModel returns null, canCreateContent also returns false for this collection.
     */
    override fun createViewModel(model: ICollection, factoryArguments: CollectionViewModelFactoryArguments): HorizontalIndicatorCollectionViewModel? {
        return HorizontalIndicatorCollectionViewModel.fromModel(model)
    }
}
