/*
 * Draws podcast cards in item lists in an inactive state: Compose gets two false flags, two empty
 * flows and three no-op callbacks, so only navigation works. canCreateViewModel accepts an item
 * only when its card variant is PODCAST and either the collection template or the card's own
 * template is ITEM_LIST. createViewModel builds the view model with
 * PodcastCardViewModel.fromModel, and priorityInt reports a fixed 1. A click on the card and
 * Compose's trailing callback both go to openLink, which emits a NavigationEvent only when the
 * card has a link.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel

import kotlinx.coroutines.flow.emptyFlow

class PodcastInactiveCardViewModelFactory : ComposableItemViewModelFactory<PodcastCardViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: PodcastCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {

        // Inactive card: playback flows are empty and playback callbacks do nothing
        viewModel.Compose(
            modifier.clearClickable {
                // A click anywhere on the card opens the link, the same action as the trailing
                // callback below.
                openLink(viewModel, factoryHelper)
            }.fillMaxWidth(1f),
            factoryHelper.colorSchemaFlow,
            false,
            false,
            emptyFlow(),
            emptyFlow(),
            { },
            { },
            { }
        ) { openLink(viewModel, factoryHelper) }

    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        // Null cardAttributes or collection attributes give null values here, which fail every
        // comparison below.
        val variant = model.cardAttributes?.variant
        val collectionTemplate = factoryArguments.collectionViewModel.attributes?.template
        val cardTemplate = model.cardAttributes?.template
        // For example, a PODCAST card whose collection template is not ITEM_LIST still matches
        // when its own card template is ITEM_LIST.
        return variant == CardVariant.PODCAST &&
                (collectionTemplate == CollectionTemplate.ITEM_LIST ||
                cardTemplate == CardTemplate.ITEM_LIST)
    }

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) = PodcastCardViewModel.fromModel(model)

    /**
     * This getter takes no inputs, so it returns 1 for every item.
     */
    override val priorityInt get() = 1

    companion object {
        @JvmStatic
        fun openLink(model: PodcastCardViewModel, helper: FactoryHelper) {
            model.link?.let {
                helper.coreEventHandler.invoke(NavigationEvent(model, it))
            }
        }
    }

}
