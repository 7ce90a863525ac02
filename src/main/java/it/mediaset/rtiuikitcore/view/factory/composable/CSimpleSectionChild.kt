package it.mediaset.rtiuikitcore.view.factory.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleCollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleCollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryDrawView

/**
 * Composable function for a section's child containing a collection.
 * This Composable builds [SimpleCollectionViewModelFactoryArguments] and [SimpleCollectionViewFactoryArguments]
 * from the section arguments.
 * @param collectionViewModelFactories The list of view model factories for the current section view model.
 * @param factoryHelper The factory helper.
 * @param viewFactoryArguments The view factory arguments.
 * @param viewModel The section view model.
 * @param index The index of the section view model in the page.
 * @param collection The collection to be displayed.
 * @param modifier The modifier to be applied to the composable. Default is [Modifier].
 */
@Composable
internal fun CSimpleSectionChild(
    modifier: Modifier? = Modifier,
    collectionViewModelFactories: List<ViewModelFactory<*, *, *>>,
    factoryHelper: FactoryHelper,
    viewFactoryArguments: SectionViewFactoryArguments,
    viewModel: SectionViewModel,
    index: Int,
    collection: ICollection,
) {
    // The view provider is remembered by the factory helper, so the same provider is kept across
    // recompositions of this child.
    val viewProvider = factoryHelper.rememberViewProvider()

    // These arguments are rebuilt on every recomposition; being a data class built from the page
    // and section view model, equal inputs give equal values.
    val collectionViewModelFactoryArguments = SimpleCollectionViewModelFactoryArguments.createFromSectionArgs(
        sectionViewArgs = viewFactoryArguments,
        sectionViewModel = viewModel,
    )

    // The view arguments are the same whatever factory is asked for them
    val collectionViewFactoryArguments = remember(viewFactoryArguments, viewModel, index, collection) {
        { _: ViewModelFactory<*, *, *> ->
            SimpleCollectionViewFactoryArguments.createFromSectionArgs(
                sectionViewArgs = viewFactoryArguments,
                sectionViewModel = viewModel,
                index = index,
                collection = collection,
            )
        }
    }

    // The view model arguments carry only page and section view model, while the view arguments
    // add index and collection, so one view model setup can serve several collections.
    collectionViewModelFactories.tryDrawView(
        factoryHelper = factoryHelper,
        modifier = modifier,
        model = collection,
        viewModelFactoryArguments = collectionViewModelFactoryArguments,
        viewFactoryArguments = collectionViewFactoryArguments,
        viewProvider = viewProvider,
    )
}
