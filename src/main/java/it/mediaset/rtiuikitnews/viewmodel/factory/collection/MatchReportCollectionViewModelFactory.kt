/*
 * Accepts only grid collections with the match-report template and at least one item, turns them
 * into a TeamReportCollectionViewModel, and draws that model's items as a vertical column. The
 * three overrides work as a chain: isCollectionRecognized decides whether this factory takes a
 * collection, createViewModel builds the view model from it, and DrawViewContent renders it. When
 * rendering, each child item is drawn through CCollectionChild with item factories picked from the
 * same factory pool. The background colour comes from the colour schema that factoryHelper
 * supplies.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.viewmodel.TeamReportCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory

class MatchReportCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<TeamReportCollectionViewModel>() {

    /**
     * All three checks must hold. If attributes is null, both template and layout become null, so
     * the collection is rejected. A null or empty item list is also rejected, because comparing
     * null with true gives false.
     */
    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean {
        val attrs = collection.attributes
        val template = attrs?.template
        val layout = collection.attributes?.layout
        return layout == CollectionLayout.GRID && 
            template == CollectionTemplate.MATCH_REPORT &&
            collection?.itemsConnection?.items?.isNotEmpty() == true
    }

    /**
     * Passes on whatever fromModel returns, so a null result means no view model is created for
     * this collection.
     */
    override fun createViewModel(model: ICollection, factoryArguments: CollectionViewModelFactoryArguments): TeamReportCollectionViewModel? {
        return TeamReportCollectionViewModel.fromModel(model)
    }

    @Composable
    override fun DrawViewContent(factoryPool: List<ViewModelFactory<*, *, *>>, modifier: Modifier, viewModel: TeamReportCollectionViewModel, viewFactoryArguments: CollectionViewFactoryArguments, factoryHelper: FactoryHelper) {

        // If the schema or its bgColor is null, the background falls back to transparent.
        val colorSchema by factoryHelper.rememberColorSchema()
        val itemViewModelFactories by rememberItemViewModelFactories(factoryPool)

        Column(modifier = modifier
                .background(colorSchema?.bgColor?.toColor() ?: Color.Transparent, RectangleShape)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each child gets its position in the list as its index. If items is null, the column
            // is drawn empty, with only padding and background.
            viewModel.items?.forEachIndexed { index, item ->
                CCollectionChild(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    item = item,
                    index = index,
                    viewModel = viewModel,
                    viewFactoryArguments = viewFactoryArguments,
                    itemViewModelFactories = itemViewModelFactories,
                    factoryHelper = factoryHelper,
                )
            }
        }
    }
}
