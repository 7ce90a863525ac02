package it.mediaset.rtiuikitcore.view.factory.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryDrawView

/**
 * Draws the view of a [section] inside an area, using the first matching factory.
 *
 * @param modifier The default value is [Modifier].
 * @param viewModelFactories The available [ViewModelFactory] for this area,
 * which can build [ViewModel] and matching [View].
 * @param factoryHelper The [FactoryHelper] used to provide the views.
 * @param viewFactoryArguments For construct new [View] regarding the [section]
 * @param areaContainerViewModel Model for which the [View] will be created.
 * @param section Entity for constructing the [ViewModel] and the corresponding [View].
 */
/**
 * The view model arguments of the sections drawn by [CAreaChild], built from the area's arguments.
 */
fun AreaContainerViewFactoryArguments.toSectionViewModelArguments(areaContainerViewModel: AreaContainerViewModel): SectionViewModelFactoryArguments =
    SectionViewModelFactoryArguments.createFromAreaContainerArgs(this, areaContainerViewModel)

/**
 * The view arguments of [CAreaChild] for [section]: the same for every candidate factory.
 */
fun createSectionViewArguments(
    viewFactoryArguments: AreaContainerViewFactoryArguments,
    areaContainerViewModel: AreaContainerViewModel,
    section: SectionInterface,
    factory: ViewModelFactory<*, *, *>
): SectionViewFactoryArguments =
    SectionViewFactoryArguments.createFromAreaContainerArgs(viewFactoryArguments, areaContainerViewModel, section)

@Composable
fun CAreaChild(
    modifier: Modifier = Modifier,
    viewModelFactories: List<ViewModelFactory<*, *, *>>,
    factoryHelper: FactoryHelper,
    viewFactoryArguments: AreaContainerViewFactoryArguments,
    areaContainerViewModel: AreaContainerViewModel,
    section: SectionInterface
) {
    // Draws a section inside an area through the first factory that can handle it, using arguments
    // derived from the area.
    val viewProvider = factoryHelper.rememberViewProvider()

    // Reuse the arguments of the area for the section
    val sectionViewModelFactoryArguments by remember(
        viewFactoryArguments,
        areaContainerViewModel
    ) {
        // Recomputed only when either key changes, so recompositions reuse the same arguments
        // object instead of building a new one.
        derivedStateOf {
            viewFactoryArguments.toSectionViewModelArguments(areaContainerViewModel)
        }
    }

    viewModelFactories.tryDrawView(
        factoryHelper = factoryHelper,
        model = section,
        viewModelFactoryArguments = sectionViewModelFactoryArguments,
        viewFactoryArguments = { factory ->
            createSectionViewArguments(viewFactoryArguments, areaContainerViewModel, section, factory)
        },
        viewProvider = viewProvider,
        modifier = modifier,
    )
}
