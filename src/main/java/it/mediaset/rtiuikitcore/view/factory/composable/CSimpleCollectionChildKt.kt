/*
 * Renders one collection item by offering it to item view-model factories through tryDrawView.
 * Both argument sets are built from the collection's view arguments and view model, and the view
 * arguments also take the item's index and the item itself.
 */
package it.mediaset.rtiuikitcore.view.factory.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryDrawView

/**
 * clickForAction defaults to false and reaches tryDrawView as a named argument.
 */
@Composable
fun CSimpleCollectionChild(
    modifier: Modifier = Modifier,
    itemViewModelFactories: List<ViewModelFactory<*, *, *>>,
    factoryHelper: FactoryHelper,
    viewFactoryArguments: CollectionViewFactoryArguments,
    viewModel: CollectionViewModel,
    index: Int,
    item: IItem,
    clickForAction: Boolean = false
) {
    val viewProviderValue = factoryHelper.rememberViewProvider()

    // Built without the index or item, so it depends only on the collection-level arguments and
    // the view model.
    val viewModelFactoryArguments = SimpleItemViewModelFactoryArguments.createFromCollectionArgs(
        viewFactoryArguments, viewModel
    )

    // The builder ignores the factory it receives and builds its arguments from the same inputs
    // for each one.
    itemViewModelFactories.tryDrawView(
        factoryHelper,
        modifier,
        item,
        viewModelFactoryArguments,
        { factory ->
            SimpleItemViewFactoryArguments.createFromCollectionArgs(
                viewFactoryArguments, viewModel, index, item
            )
        },
        viewProviderValue,
        clickForAction = clickForAction
    )
}
