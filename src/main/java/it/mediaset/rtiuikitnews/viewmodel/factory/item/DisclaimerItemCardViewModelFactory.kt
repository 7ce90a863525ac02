/*
 * Claims disclaimer items that sit inside a single-item collection, builds their view model and
 * hands drawing to the card's own Compose extension. Before drawing, it adds a padded inset around
 * the card when the collection is a SingleItemCollectionViewModel.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.DisclaimerItem
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.DisclaimerItemCardViewModel

class DisclaimerItemCardViewModelFactory : ComposableItemViewModelFactory<DisclaimerItemCardViewModel>() {

    override val priorityInt: Int get() = 1

    /**
     * Both checks must hold. A disclaimer item in any other kind of collection, or any other item
     * in a single-item collection, is not claimed by this factory.
     */
    override fun canCreateViewModel(factoryPool: List<ViewModelFactory<*, *, *>>, model: IItem, factoryArguments: ItemViewModelFactoryArguments): Boolean =
            factoryArguments.collectionViewModel is SingleItemCollectionViewModel &&
                    model is DisclaimerItem

    /**
     * The view model comes straight from DisclaimerItemCardViewModel.fromItem and may be null.
     */
    override fun createViewModel(model: IItem, factoryArguments: ItemViewModelFactoryArguments): DisclaimerItemCardViewModel? {
        return DisclaimerItemCardViewModel.fromItem(model)
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: DisclaimerItemCardViewModel,
        factoryArguments: ItemViewFactoryArguments,
        helper: FactoryHelper
    ) {

        // The card gets 8dp of padding above and below and 16dp on each side when its collection
        // is a SingleItemCollectionViewModel. Otherwise the caller's modifier is used unchanged.
        val modifier = if (factoryArguments.collectionViewModel is SingleItemCollectionViewModel) {
            modifier.padding(vertical = 8.dp, horizontal = 16.dp)
        } else {
            modifier
        }

        // Layout and colors are left to the view model's Compose extension, which receives the
        // padded modifier and the helper's colorSchemaFlow.
        viewModel.Compose(modifier, helper.colorSchemaFlow)
    }
}
