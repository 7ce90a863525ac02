/*
 * Handles items whose card template is PLAYER by building a PlayerSideCardViewModel from them and
 * drawing it in Compose together with a player holder. canCreateViewModel filters the items,
 * createViewModel builds the view model, and DrawViewContent renders it. Taps on the card go
 * through openLink, which hands a navigation event to the shared core event handler from
 * FactoryHelper.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.PlayerSideCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberPlayerHolder

class PlayerSideCardViewModelFactory : ComposableItemViewModelFactory<PlayerSideCardViewModel>() {

    @Composable
    override fun DrawViewContent(factoryPool: List<ViewModelFactory<*, *, *>>, modifier: Modifier, viewModel: PlayerSideCardViewModel, viewFactoryArguments: ItemViewFactoryArguments, factoryHelper: FactoryHelper) {
        // The holder gets the host, the event handler, the view model's reusable ID, item and
        // player info, and a fixed 327 by 184 dp size, then is passed to Compose.
        val holder = rememberPlayerHolder(
            viewFactoryArguments.host,
            factoryHelper.coreEventHandler,
            viewModel.reusableID,
            viewModel.item,
            viewModel.playerInfo,
            DpSize(327.dp, 184.dp),
        )

        // Padding is 16 dp horizontal and 8 dp vertical only when the collection is a
        // SingleItemCollectionViewModel; inside any other collection type this adds no padding.
        // The trailing lambda sends the card's link through openLink.
        viewModel.Compose(
            modifier.padding(
                horizontal = (if (viewFactoryArguments.collectionViewModel is SingleItemCollectionViewModel) 16 else 0).dp,
                vertical = (if (viewFactoryArguments.collectionViewModel is SingleItemCollectionViewModel) 8 else 0).dp
            ).fillMaxWidth(1f),
            factoryHelper.colorSchemaFlow,
            holder,
        ) { openLink(viewModel, factoryHelper) }
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        // When cardAttributes is null, the comparison is null against PLAYER, which is false, so
        // this factory declines the item.
        return model.cardAttributes?.template == CardTemplate.PLAYER
    }

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): PlayerSideCardViewModel? {
        // Whatever fromItem returns, including null, is handed back unchanged.
        return PlayerSideCardViewModel.fromItem(model)
    }

    companion object {
        /**
         * A null link dispatches nothing; otherwise the event carries both this view model and its
         * link.
         */
        private fun openLink(model: PlayerSideCardViewModel, helper: FactoryHelper) {
            model.link?.let {
                helper.coreEventHandler.invoke(NavigationEvent(model, it))
            }
        }
    }
}
