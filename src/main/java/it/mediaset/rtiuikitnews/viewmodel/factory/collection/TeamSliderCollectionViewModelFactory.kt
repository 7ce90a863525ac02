/*
 * Handles team collections shown as a slider: it recognizes them, builds a
 * TeamSliderCollectionViewModel and draws the teams as a horizontal list card with image icons.
 * canCreateContent allows content whenever any TeamItem is present. isCollectionRecognized also
 * requires template TEAM and layout SLIDER. Card taps go through navigateToCard to the helper's
 * core event handler.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableCollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.card.CTeamHorizontalListCard
import it.mediaset.rtiuikitnews.viewmodel.TeamSliderCollectionViewModel

class TeamSliderCollectionViewModelFactory : ComposableCollectionViewModelFactory<TeamSliderCollectionViewModel>() {
    companion object {
        /**
         * Without a cardLink the tap is ignored; with one, a NavigationEvent carrying a null first
         * argument and the link is dispatched.
         */
        private fun navigateToCard(factoryHelper: FactoryHelper, itemHolder: TeamItem){
            itemHolder.cardLink?.let { link ->
                factoryHelper.coreEventHandler.invoke(NavigationEvent(null, link))
            }
        }
    }

    override fun canCreateContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean {
        // Checks only item types, not template or layout. A collection with one TeamItem among
        // other items passes, while a null item list or a list with no TeamItem fails.
        return collection.itemsConnection?.items?.any { it is TeamItem } == true
    }

    override fun isCollectionRecognized(collection: ICollection,
                                        arguments: CollectionViewModelFactoryArguments): Boolean {
        val attributes = collection.attributes
        val template = attributes?.template ?: return false
        val layout = collection.attributes?.layout ?: return false

        // Matches the grid factory's check except that it requires CollectionLayout.SLIDER. The
        // safe-call chain turns a missing item list into null, which is not equal to true.
        return template == CollectionTemplate.TEAM && (collection.itemsConnection?.items?.any { it is TeamItem } == true) &&  layout == CollectionLayout.SLIDER
    }

    override fun createViewModel(model: ICollection,
                                 factoryArguments: CollectionViewModelFactoryArguments): TeamSliderCollectionViewModel? {
        return TeamSliderCollectionViewModel.fromModel(model)
    }

    @Composable
    override fun DrawViewContent(factoryPool: List<ViewModelFactory<*, *, *>>, modifier: Modifier,
                                 viewModel: TeamSliderCollectionViewModel,
                                 viewFactoryArguments: CollectionViewFactoryArguments,
                                 factoryHelper: FactoryHelper) {
        // Read once with no remember keys and reused across recompositions of this call site.
        val itemList = remember { viewModel.getTeamList() }
        CTeamHorizontalListCard(
            modifier = Modifier,
            itemList = itemList,
            showImageIcon = true,
            backgroundColor = Colors.primaryDefault,
            onCardClick = remember(factoryHelper) { { teamItem: TeamItem -> navigateToCard(factoryHelper, teamItem) } }
        )
    }

    override val priorityInt: Int get() = 1
}
