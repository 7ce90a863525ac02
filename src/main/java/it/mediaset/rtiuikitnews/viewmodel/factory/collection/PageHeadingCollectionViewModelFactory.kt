/*
 * Recognizes collections that hold a page-heading placeholder item, turns each into a single-item
 * collection view model and draws its items stacked in a vertical column. Recognition, view-model
 * creation and drawing are separate overrides of the news composable collection factory base.
 * Drawing reads the color schema and item factories from the factory helper and factory pool, then
 * hands each item to the shared collection-child composable.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.toSingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.util.ResolverType
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory

class PageHeadingCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<SingleItemCollectionViewModel>() {

    /**
     * Fixed priority value reported by this factory, independent of the collection or arguments.
     */
    override val priorityInt: Int
        get() = 2

    /**
     * Ignores the factory arguments and converts the collection directly, so every recognized
     * collection maps to the same view model type.
     */
    override fun createViewModel(model: ICollection, factoryArguments: CollectionViewModelFactoryArguments): SingleItemCollectionViewModel {
        return model.toSingleItemCollectionViewModel()
    }

    /**
     * True only if at least one item is a placeholder whose resolver type string equals the
     * page-heading value; a null connection, null item list or empty list all give false.
     */
    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean {
        return collection.itemsConnection?.items?.any {
            it is PlaceholderItem && it.resolverType == ResolverType.PAGE_HEADING.value
        } ?: false
    }

    @Composable
    override fun DrawViewContent(factoryPool: List<ViewModelFactory<*, *, *>>,
                                 modifier: Modifier,
                                 viewModel: SingleItemCollectionViewModel,
                                 viewFactoryArguments: CollectionViewFactoryArguments,
                                 factoryHelper: FactoryHelper) {

        // When the schema or its bgColor is null, the outer column falls back to a transparent
        // background.
        val colorSchema = factoryHelper.rememberColorSchema()
        val itemFactories = rememberItemViewModelFactories(factoryPool)

        Column(modifier = modifier.background(color = colorSchema.value?.bgColor?.toColor() ?: Color.Transparent, shape = RectangleShape).fillMaxSize(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                Column(modifier = Modifier.fillMaxSize(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    //BEGIN OF COMPOSABLE
                    val items = viewModel.items?.filterOutUnmanagedItems()
                    // Unmanaged items are filtered out first, so the index passed is the position
                    // in the filtered list; if items is null nothing is drawn. Advertising items
                    // get 16dp horizontal and 8dp vertical padding, while other items only wrap
                    // their height.
                    items?.forEachIndexed { columnIndex, columnItem ->
                        CCollectionChild(modifier = if (columnItem is AdvBaseItem) Modifier.padding(horizontal = 16.dp, vertical = 8.dp).wrapContentHeight() else Modifier.wrapContentHeight(),
                            itemViewModelFactories = itemFactories.value,
                            factoryHelper = factoryHelper,
                            viewFactoryArguments = viewFactoryArguments,
                            viewModel = viewModel,
                            index = columnIndex,
                            item = columnItem)
                    }
                }
            })
    }

}
