/*
 * Builds and draws the slider card for items inside a collection whose layout is SLIDER and whose
 * flags include FIXED_WIDTH. canCreateViewModel checks the parent collection's attributes,
 * createViewModel turns the IItem into an EditorialSliderItemViewModel, and DrawViewContent
 * renders it, sending a NavigationEvent through FactoryHelper's core event handler when a card
 * that has a link is tapped.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.EditorialSliderItemViewModel

class EditorialSliderItemViewModelFactory : ComposableItemViewModelFactory<EditorialSliderItemViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: EditorialSliderItemViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // Renders the card through the Compose extension, passing a modifier that handles taps and
        // fills the available size, the colour scheme flow from FactoryHelper, and null as the
        // last argument.
        viewModel.Compose(
            modifier.clearClickable {
                // Navigate to the item's link, if any
                viewModel.link?.let { link ->
                    factoryHelper.coreEventHandler.invoke(
                        NavigationEvent(
                            viewModel,
                            link
                        )
                    )
                }
            }.fillMaxSize(),
            factoryHelper.colorSchemaFlow,
            null
        )
    }

    /**
     * Decides from the parent collection, not from the item. Null attributes make the layout check
     * fail, and null flags fall back to false through the elvis, which binds before the &&. A
     * SLIDER collection without FIXED_WIDTH is therefore rejected.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) = factoryArguments.collectionViewModel.attributes?.layout == CollectionLayout.SLIDER
            && factoryArguments.collectionViewModel.attributes?.flags?.contains(CollectionFlag.FIXED_WIDTH) ?: false

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) =
        EditorialSliderItemViewModel.fromItem(model)
    /**
     * Fixed priority of 1, the same value the FotoLook card factory reports.
     */
    override val priorityInt = 1
}
