/*
 * Claims quote cards and draws them with Compose. canCreateViewModel accepts only the
 * OPENING_SMALL and ITEM_BIG templates with the QUOTE variant. createViewModel builds the view
 * model, and DrawViewContent draws it on the caller's modifier. It adds a full-width click area
 * that navigates to the card's link and passes factoryHelper's colour scheme flow to the card.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.QuoteCardViewModel

class QuoteCardViewModelFactory : ComposableItemViewModelFactory<QuoteCardViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: QuoteCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        viewModel.Compose(
            modifier
                .clearClickable {
                    // Cards without a link stay tappable but send no navigation event.
                    viewModel.link?.let {
                        factoryHelper.coreEventHandler(NavigationEvent(viewModel, it))
                    }
                }
                .fillMaxWidth(),
            false,
            factoryHelper.colorSchemaFlow
        )
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        // With null card attributes, both values are null and the check below returns false.
        val cardTemplate = model.cardAttributes?.template
        val cardVariant = model.cardAttributes?.variant
        // For example, ITEM_BIG with QUOTE matches, while ITEM_SMALL with QUOTE does not. The same
        // templates with SPONSORED_CONTENT go to PubbliredazionaleCardViewModelFactory instead.
        return cardTemplate in setOf(
            CardTemplate.OPENING_SMALL,
            CardTemplate.ITEM_BIG
        ) && cardVariant == CardVariant.QUOTE
    }

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): QuoteCardViewModel? {
        return QuoteCardViewModel.fromItem(model)
    }

    override val priorityInt: Int
        get() = 1
}
