/*
 * Claims items marked as sponsored content and draws them as Compose cards. canCreateViewModel
 * checks the card template and variant, and createViewModel builds the view model. DrawViewContent
 * extends the caller's modifier with a full-width click area that navigates to the card's link,
 * and passes factoryHelper's colour scheme flow to the card.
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
import it.mediaset.rtiuikitnews.viewmodel.PubbliredazionaleCardViewModel

class PubbliredazionaleCardViewModelFactory : ComposableItemViewModelFactory<PubbliredazionaleCardViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: PubbliredazionaleCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // The incoming modifier is kept and extended here, so layout set by the caller still
        // applies to the card.
        viewModel.Compose(
            modifier
                .clearClickable {
                    // A tap on a card with no link sends nothing.
                    viewModel.link?.let {
                        factoryHelper.coreEventHandler(NavigationEvent(viewModel, it))
                    }
                }
                .fillMaxWidth(),
            factoryHelper.colorSchemaFlow
        )
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        val cardTemplate = model.cardAttributes?.template
        // A null variant never equals SPONSORED_CONTENT, so items without card attributes are
        // rejected.
        val cardVariant = model.cardAttributes?.variant
        // Both tests must hold, and the template needs no specific item type. For example,
        // ITEM_MINI with SPONSORED_CONTENT matches, while ITEM_BIG with QUOTE fails here and is
        // matched by QuoteCardViewModelFactory, because the two factories require different
        // variants.
        return cardTemplate in setOf(
            CardTemplate.ITEM_BIG,
            CardTemplate.ITEM_SMALL,
            CardTemplate.ITEM_MINI,
            CardTemplate.OPENING_SMALL,
            CardTemplate.OPENING_SPECIAL,
            CardTemplate.OPENING_STANDARD
        ) && cardVariant == CardVariant.SPONSORED_CONTENT
    }

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): PubbliredazionaleCardViewModel? {
        return PubbliredazionaleCardViewModel.fromItem(model)
    }

    override val priorityInt: Int
        get() = 1
}
