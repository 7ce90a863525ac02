/*
 * Builds and draws the FotoLook card for items whose own card attributes select the OPENING_SMALL
 * or ITEM_MINI template with the FOTOLOOK variant. canCreateViewModel checks those attributes,
 * createViewModel wraps the IItem in a FotoLookCardViewModel, and DrawViewContent renders it,
 * sending a NavigationEvent through FactoryHelper's core event handler when a card that has a link
 * is tapped.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxSize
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
import it.mediaset.rtiuikitnews.viewmodel.FotoLookCardViewModel

class FotoLookCardViewModelFactory : ComposableItemViewModelFactory<FotoLookCardViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: FotoLookCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // Unlike the slider card, this Compose call takes only the modifier and the colour scheme
        // flow.
        viewModel.Compose(
            modifier.clearClickable {
                // Navigate to the card's link, if any
                viewModel.link?.let { link ->
                    factoryHelper.coreEventHandler.invoke(
                        NavigationEvent(
                            viewModel,
                            link
                        )
                    )
                }
            }.fillMaxSize(),
            factoryHelper.colorSchemaFlow
        )
    }

    /**
     * Both conditions must hold: ITEM_MINI with the FOTOLOOK variant matches, while OPENING_SMALL
     * with any other variant does not. If cardAttributes is null, the set is searched for null,
     * which it never contains, so the result is false.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) = setOf(CardTemplate.OPENING_SMALL, CardTemplate.ITEM_MINI).contains(model.cardAttributes?.template)
            && model.cardAttributes?.variant == CardVariant.FOTOLOOK

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) = FotoLookCardViewModel.fromItem(model)

    override val priorityInt = 1
}
