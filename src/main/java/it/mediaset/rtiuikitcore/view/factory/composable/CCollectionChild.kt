/*
 * Draws one item of a collection through whichever of the given view model factories tryDrawView
 * picks. The collection's view arguments and view model yield two derived inputs: view model
 * arguments shared by the item, and a function that builds the item's view arguments from its
 * index and model. Both are remembered across recompositions and rebuilt only when their keys
 * change.
 */
package it.mediaset.rtiuikitcore.view.factory.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryDrawView

/**
 * The view model arguments of the items drawn by [CCollectionChild], built from the collection's arguments.
 */
fun CollectionViewFactoryArguments.createItemViewModelFactoryArguments(viewModel: CollectionViewModel): ItemViewModelFactoryArguments =
    ItemViewModelFactoryArguments.createFromCollectionArgs(this, viewModel)

@Composable
fun CCollectionChild(
    modifier: Modifier? = Modifier,
    itemViewModelFactories: List<ViewModelFactory<*, *, *>>,
    factoryHelper: FactoryHelper,
    viewFactoryArguments: CollectionViewFactoryArguments,
    viewModel: CollectionViewModel,
    index: Int,
    item: IItem,
    isEnabled: Boolean = false
) {
    // The view provider comes from the helper and is handed to tryDrawView unchanged.
    val viewProvider = factoryHelper.rememberViewProvider()
    // Keyed on the collection arguments and view model, so new inputs rebuild the derived
    // arguments instead of keeping stale ones.
    val arguments by remember(viewFactoryArguments, viewModel) { derivedStateOf { viewFactoryArguments.createItemViewModelFactoryArguments(viewModel) } }
    // The factory parameter is ignored, so every candidate gets the same view arguments; index and
    // item are in the keys so the function changes when the slot's content does.
    val drawChild = remember(viewFactoryArguments, viewModel, index, item) { { _: ViewModelFactory<*, *, *> -> ItemViewFactoryArguments.createFromCollectionArgs(viewFactoryArguments, viewModel, index, item) } }

    itemViewModelFactories.tryDrawView(
        factoryHelper = factoryHelper,
        modifier = modifier,
        model = item,
        viewModelFactoryArguments = arguments,
        viewFactoryArguments = drawChild,
        viewProvider = viewProvider,
        isEnabled = isEnabled
    )
}
