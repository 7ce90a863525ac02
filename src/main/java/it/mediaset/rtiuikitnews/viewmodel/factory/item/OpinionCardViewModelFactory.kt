/*
 * Renders an editorial opinion card and turns the user's taps into navigation events for the core
 * event handler. canCreateViewModel accepts only items whose card template is ITEM_BIG or
 * ITEM_SMALL and whose variant is EDITORIAL_CONTENT. createViewModel then builds the
 * OpinionCardViewModel from the item. DrawViewContent wires that view model to the card
 * composable. Tapping the card sends the item's link. Tapping read-later reads the current
 * read-later state and sends an add or remove link.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.OpinionCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberReadLaterStatusFlow

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OpinionCardViewModelFactory : ComposableItemViewModelFactory<OpinionCardViewModel>() {

    override val priorityInt: Int
        get() = 1

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: OpinionCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {
        // The read-later callback runs outside composition and has to suspend on the flow, so it
        // needs a scope tied to this composable's lifetime.
        val scope = rememberCoroutineScope()

        // The read-later state is keyed by the view model's serviceId. The same flow feeds the
        // card's display and the value read at click time.
        val readLaterFlow = rememberReadLaterStatusFlow(
            serviceId = viewModel.serviceId,
        )

        // A tap on the card sends an event only when the view model has a link. With a null link
        // the tap does nothing.
        Compose(modifier = modifier.clearClickable {
            // Propagate link navigation event
            viewModel.link?.let {
                factoryHelper.coreEventHandler(
                    NavigationEvent(
                        viewModel = viewModel,
                        link = it
                    ),
                )
            }
        }.fillMaxWidth(), viewModel = viewModel, colorSchemaFlow = factoryHelper.colorSchemaFlow, readLaterFlow = readLaterFlow, onClickReadLater = {
            scope.launch {
                // The state is read once, when the tap happens. If it is true, the link value is
                // "remove_favorite". If it is false or null, the value is "add_favorite". So a
                // card already saved toggles off, and any other card toggles on.
                val link = Link(
                    value = if (readLaterFlow.first() == true) "remove_favorite" else "add_favorite",
                    type = LinkType.NAMEDURL,
                    target = LinkTarget.SELF,
                )

                // Propagate read-later toggle as a navigation event
                factoryHelper.coreEventHandler(
                    NavigationEvent(
                        viewModel = viewModel,
                        link = link,
                        null,
                    ),
                )
            }
        })
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments,
    ): Boolean {
        // Both conditions must hold. With null cardAttributes, both the template check and the
        // variant check fail, so the factory declines. For example, ITEM_BIG with a different
        // variant is rejected.
        return (setOf(CardTemplate.ITEM_BIG, CardTemplate.ITEM_SMALL).contains(model.cardAttributes?.template) && model.cardAttributes?.variant == CardVariant.EDITORIAL_CONTENT)
    }

    /**
     * A null result from fromItem is passed through unchanged.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments,
    ): OpinionCardViewModel? = OpinionCardViewModel.fromItem(model)
}
