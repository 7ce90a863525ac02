/*
 * Picks out poll items and draws them as Compose cards. canCreateViewModel accepts a PollItem when
 * its collection or its own card uses the ITEM_LIST template. createViewModel builds the view
 * model from that item, and DrawViewContent renders it. Taps on the card and the callback from the
 * card content both become NavigationEvent calls on factoryHelper.coreEventHandler.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.PollHubCardViewModel

class PollHubCardViewModelFactory : ComposableItemViewModelFactory<PollHubCardViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: PollHubCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // The card is drawn on a fresh Modifier, not on the one passed in
        viewModel.Compose(
            Modifier
                .clearClickable {
                    // A card whose link is null ignores the tap instead of sending an event with
                    // no target.
                    viewModel.link?.let {
                        factoryHelper.coreEventHandler(NavigationEvent(viewModel, it))
                    }
                }
                .fillMaxWidth(),
            {
                // Unlike the outer click, this callback does no null check, so every value the
                // card content passes in is sent as a navigation event.
                factoryHelper.coreEventHandler(NavigationEvent(viewModel, it))
            }
        )
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        // When the attributes are null the template is null, and null never equals ITEM_LIST, so
        // missing attributes just fail that half of the test.
        val collectionTemplate = factoryArguments.collectionViewModel.attributes?.template
        val cardTemplate = model.cardAttributes?.template

        // The type check always applies. For example, a PollItem in a collection with no
        // attributes still qualifies if its card template is ITEM_LIST, but a non-poll item in an
        // ITEM_LIST collection does not.
        return model is PollItem &&
                (
                        collectionTemplate == CollectionTemplate.ITEM_LIST || cardTemplate == CardTemplate.ITEM_LIST
                )

    }

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): PollHubCardViewModel? {
        return PollHubCardViewModel.fromItem(model)
    }

    override val priorityInt: Int
        get() = 1
}
