/*
 * Builds and draws match report cards inside a collection: canCreateViewModel gates the factory on
 * the collection's template and the item's type, createViewModel turns the item into a
 * MatchReportCardItemViewModel, and DrawViewContent renders it with the colour schema and event
 * handler taken from the FactoryHelper.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.MatchItem
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.MatchReportCardItemViewModel

class MatchReportItemViewModelFactory :
    ComposableItemViewModelFactory<MatchReportCardItemViewModel>() {
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: MatchReportCardItemViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // Read through the State delegate, so a change of schema recomposes this content with the
        // new value.
        val colorSchema by factoryHelper.rememberColorSchema()
        viewModel.Compose(
            modifier,
            viewFactoryArguments.collectionViewModel,
            colorSchema,
            factoryHelper.coreEventHandler
        )
    }

    /**
     * Both checks must pass: null attributes compare null with MATCH_REPORT and give false, as
     * does a MATCH_REPORT collection holding an item that is not a MatchItem.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean = factoryArguments.collectionViewModel.attributes?.template == CollectionTemplate.MATCH_REPORT && model is MatchItem

    /**
     * Passes on whatever fromItem returns, null included; the factory arguments are not used.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): MatchReportCardItemViewModel? =
        MatchReportCardItemViewModel.fromItem(model)
}
