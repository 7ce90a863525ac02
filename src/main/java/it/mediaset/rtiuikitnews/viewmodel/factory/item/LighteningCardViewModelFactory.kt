/*
 * Builds and draws a lightweight card for items whose card attributes ask for one of four
 * templates in the soft-news variant. canCreateViewModel checks those attributes, and
 * createViewModel converts the item into a LighteningCardViewModel. DrawViewContent renders it
 * with the shared color scheme and sends a tap on the card to the core event handler as a
 * NavigationEvent when the view model has a link.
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
import it.mediaset.rtiuikitnews.viewmodel.LighteningCardViewModel

class LighteningCardViewModelFactory : ComposableItemViewModelFactory<LighteningCardViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: LighteningCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        viewModel.Compose(
            modifier = modifier
                .clearClickable {
                    // With no link the tap does nothing, and unlike the hub card no read-later or
                    // inner-link callbacks are passed.
                    viewModel.link?.let { link ->
                        factoryHelper.coreEventHandler.invoke(NavigationEvent(viewModel, link))
                    }
                }
                .fillMaxWidth(1f),
            colorSchemaFlow = factoryHelper.colorSchemaFlow
        )
    }

    override val priorityInt: Int
        get() = 1

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        // Missing cardAttributes leave both template and variant null, which fails the check
        // below, so such items are rejected.
        val template = model.cardAttributes?.template
        val variant = model.cardAttributes?.variant

        // Both conditions must hold: ITEM_BIG with SOFT_NEWS is accepted, but ITEM_BIG with
        // another variant, or SOFT_NEWS with a template outside this set, is not; page and
        // collection are not consulted.
        return setOf(
            CardTemplate.OPENING_SMALL,
            CardTemplate.ITEM_BIG,
            CardTemplate.ITEM_SMALL,
            CardTemplate.ITEM_MINI
        ).contains(template) && variant == CardVariant.SOFT_NEWS
    }

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): LighteningCardViewModel? = LighteningCardViewModel.fromItem(model)

}
