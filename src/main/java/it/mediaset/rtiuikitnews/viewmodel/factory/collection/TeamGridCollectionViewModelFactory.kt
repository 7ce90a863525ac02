/*
 * Accepts team collections laid out as a grid, builds their view model and draws the teams as a
 * single padded grid card. isCollectionRecognized decides whether the factory applies, and
 * createViewModel turns the collection into a TeamGridCollectionViewModel. DrawViewContent then
 * reads that model's team list and routes card taps to navigation through the helper's core event
 * handler.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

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
import it.mediaset.rtiuikitnews.view.compose.common.widget.CTeamGridCard
import it.mediaset.rtiuikitnews.viewmodel.TeamGridCollectionViewModel

class TeamGridCollectionViewModelFactory : ComposableCollectionViewModelFactory<TeamGridCollectionViewModel>() {
    companion object {
        /**
         * A tap on a team without a cardLink does nothing; otherwise a NavigationEvent built from
         * a null first argument and the link is passed to the core event handler.
         */
        private fun navigateToCard(factoryHelper: FactoryHelper, itemHolder: TeamItem){
            itemHolder.cardLink?.let { link ->
                factoryHelper.coreEventHandler.invoke(NavigationEvent(null, link))
            }
        }
    }

    override fun isCollectionRecognized(collection: ICollection,
                                        arguments: CollectionViewModelFactoryArguments): Boolean {
        val attributes = collection.attributes
        // A collection without attributes, template or layout is rejected before its items are
        // scanned.
        val template = attributes?.template ?: return false
        val layout = collection.attributes?.layout ?: return false

        // All three conditions must hold: template TEAM, layout GRID and at least one TeamItem
        // among the items. A null item list turns the chain into null, and an empty one makes
        // any() false; neither equals true.
        return template == CollectionTemplate.TEAM && (collection.itemsConnection?.items?.any { it is TeamItem } == true) &&  layout == CollectionLayout.GRID
    }

    override fun createViewModel(model: ICollection,
                                 factoryArguments: CollectionViewModelFactoryArguments): TeamGridCollectionViewModel? {
        return TeamGridCollectionViewModel.fromModel(model)
    }

    @Composable
    override fun DrawViewContent(factoryPool: List<ViewModelFactory<*, *, *>>,
                                 modifier: Modifier,
                                 viewModel: TeamGridCollectionViewModel,
                                 viewFactoryArguments: CollectionViewFactoryArguments,
                                 factoryHelper: FactoryHelper) {
        // remember has no keys, so the team list is read from the view model once and kept across
        // recompositions of this call site.
        val itemList = remember { viewModel.getTeamList() }
        CTeamGridCard(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .fillMaxWidth(),
            teamList = itemList,
            backgroundColor = Colors.primaryDefault,
            item = null,
            onItemClick = remember(factoryHelper) { { teamItem: TeamItem -> navigateToCard(factoryHelper, teamItem) } },
        )
    }

    override val priorityInt: Int get() = 1
}
