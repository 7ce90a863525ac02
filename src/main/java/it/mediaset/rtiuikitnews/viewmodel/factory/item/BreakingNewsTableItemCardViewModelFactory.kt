/*
 * Builds and draws hour-by-hour table item cards, and overrides priorityInt to 1.
 * canCreateViewModel accepts any item inside a BreakingNewsTableCollectionViewModel. It also
 * accepts items whose collection template is ITEM_LIST and whose card variant is HOUR_BY_HOUR.
 * DrawViewContent remembers a read-later status flow for the item's serviceId and passes it to
 * Compose only when the item is outside a table collection.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableItemViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberReadLaterStatusFlow
import kotlinx.coroutines.flow.flowOf

class BreakingNewsTableItemCardViewModelFactory : ComposableItemViewModelFactory<BreakingNewsTableItemViewModel>() {
    override val priorityInt: Int get() = 1

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*,*,*>>,
        modifier: Modifier,
        viewModel: BreakingNewsTableItemViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {
        // The flow is keyed by the item's serviceId, so it is rebuilt only when that id changes.
        val readLaterStatusFlow =
            rememberReadLaterStatusFlow(serviceId = viewModel.serviceId)
        // Inside a table collection the read-later status is not shown
        val shouldCollectComments by remember(viewFactoryArguments.collectionViewModel) {
            derivedStateOf { viewFactoryArguments.collectionViewModel !is BreakingNewsTableCollectionViewModel }
        }

        // Compose always receives a flow. In table collections, flowOf(null) emits a single null
        // in place of the real status. Unlike the other card factory, colorSchemaFlow is passed
        // here without filtering out nulls.
        Compose(
            viewModel,
            modifier,
            viewFactoryArguments.collectionViewModel,
            factoryHelper.colorSchemaFlow,
            factoryHelper.coreEventHandler,
            if (shouldCollectComments) readLaterStatusFlow else flowOf(null) ,
        )
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*,*,*>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        val collectionTemplate = factoryArguments.collectionViewModel.attributes?.template
        val cardItemVariant = model.cardAttributes?.variant
        // A table collection qualifies whatever its template or the item's variant. Otherwise,
        // both conditions must hold. For example, a ListingCollectionViewModel with a LISTING
        // layout, an ITEM_LIST template and an HOUR_BY_HOUR item is accepted here and also by
        // BreakingNewsCardViewModelFactory.
        return factoryArguments.collectionViewModel is BreakingNewsTableCollectionViewModel
                || (collectionTemplate == CollectionTemplate.ITEM_LIST && cardItemVariant == CardVariant.HOUR_BY_HOUR)
    }

    /**
     * The view model is built from the item alone, and factoryArguments is not read.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) = BreakingNewsTableItemViewModel.fromItem(model)
}
