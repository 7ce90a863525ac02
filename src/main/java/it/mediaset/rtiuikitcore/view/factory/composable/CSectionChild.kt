/*
 * Draws one collection of a section, like the item path one level up. The section's view arguments
 * and view model yield shared collection view model arguments and a factory-to-view-arguments
 * function. The candidate collection factories, the helper's view provider and the collection
 * model then all go to tryDrawView. No isEnabled is passed here, so tryDrawView's own default
 * applies.
 */
package it.mediaset.rtiuikitcore.view.factory.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryDrawView

/**
 * The view model arguments of the collections drawn by [CSectionChild], built from the section's arguments.
 */
fun SectionViewFactoryArguments.createCollectionViewModelFactoryArguments(viewModel: SectionViewModel): CollectionViewModelFactoryArguments =
    CollectionViewModelFactoryArguments.createFromSectionArgs(this, viewModel)

/**
 * The view arguments of [CSectionChild] for [collection] at [index]: the same for every candidate factory.
 */
fun createCollectionViewArguments(
    viewFactoryArguments: SectionViewFactoryArguments,
    viewModel: SectionViewModel,
    index: Int,
    collection: ICollection,
    factory: ViewModelFactory<*, *, *>
): CollectionViewFactoryArguments =
    CollectionViewFactoryArguments.createFromSectionArgs(viewFactoryArguments, viewModel, index, collection)

@Composable
fun CSectionChild(
    modifier: Modifier? = Modifier,
    collectionViewModelFactories: List<ViewModelFactory<*, *, *>>,
    factoryHelper: FactoryHelper,
    viewFactoryArguments: SectionViewFactoryArguments,
    viewModel: SectionViewModel,
    index: Int,
    collection: ICollection
) {
    val viewProvider = factoryHelper.rememberViewProvider()
    // The derived view model arguments depend only on the section arguments and view model, so
    // index and collection are left out of the keys. The same instance serves every recomposition
    // until one of those two changes.
    val arguments by remember(viewFactoryArguments, viewModel) { derivedStateOf { viewFactoryArguments.createCollectionViewModelFactoryArguments(viewModel) } }
    // Also keyed on index and collection, since the built view arguments carry both. The factory
    // that tryDrawView passes in is forwarded but does not change the result.
    val drawChild = remember(viewFactoryArguments, viewModel, index, collection) { { factory: ViewModelFactory<*, *, *> -> createCollectionViewArguments(viewFactoryArguments, viewModel, index, collection, factory) } }

    collectionViewModelFactories.tryDrawView(
        factoryHelper = factoryHelper,
        modifier = modifier,
        model = collection,
        viewModelFactoryArguments = arguments,
        viewFactoryArguments = drawChild,
        viewProvider = viewProvider
    )
}
