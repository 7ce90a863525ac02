/*
 * Builds and draws breaking-news cards for items shown in breaking-news or listing collections.
 * canCreateViewModel checks the collection view model's type, its template and layout, and the
 * card's own template. createViewModel turns the item into a BreakingCardViewModel.
 * DrawViewContent hands that view model to its Compose extension together with the collection view
 * model, colour schemes from the helper and the core event handler.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.BreakingCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import kotlinx.coroutines.flow.filterNotNull

class BreakingNewsCardViewModelFactory : ComposableItemViewModelFactory<BreakingCardViewModel> () {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*,*,*>>,
        modifier: Modifier,
        viewModel: BreakingCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // filterNotNull drops null colour schemes, so the card only ever receives real schemes and
        // gets none until the first non-null one is emitted.
        viewModel.Compose(
            modifier,
            viewFactoryArguments.collectionViewModel,
            factoryHelper.colorSchemaFlow.filterNotNull(),
            factoryHelper.coreEventHandler
        )
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*,*,*>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {

        val collectionTemplate = factoryArguments.collectionViewModel.attributes?.template
        val collectionLayout = factoryArguments.collectionViewModel.attributes?.layout
        val cardItemTemplate = model.cardAttributes?.template

        // Because && binds tighter than ||, there are two cases. The first is a
        // BreakingNewsCollectionViewModel whose template is standard or special breaking news. The
        // second is a ListingCollectionViewModel that either has a LISTING layout with an
        // ITEM_LIST template, or holds an item whose own card template is ITEM_LIST. Null
        // attributes yield null values, which match none of these constants. For example, a
        // listing collection with no attributes still qualifies if the card template is ITEM_LIST.
        return (factoryArguments.collectionViewModel is BreakingNewsCollectionViewModel
                && setOf(CollectionTemplate.BREAKING_NEWS_STANDARD, CollectionTemplate.BREAKING_NEWS_SPECIAL).contains(collectionTemplate))
                ||
                factoryArguments.collectionViewModel is ListingCollectionViewModel
                        && ((collectionLayout == CollectionLayout.LISTING
                        && collectionTemplate == CollectionTemplate.ITEM_LIST)
                        || cardItemTemplate == CardTemplate.ITEM_LIST)
    }

    /**
     * The view model depends only on the item, so factoryArguments goes unused here.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) = BreakingCardViewModel.fromItem(model)
}
