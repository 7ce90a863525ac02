/*
 * Renders one section of an area container by offering it to view-model factories through
 * tryDrawView. View-model arguments come from the page alone, while view arguments add the index,
 * container, section and the host taken from the incoming view arguments.
 */
package it.mediaset.rtiuikitcore.view.factory.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleSectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleSectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryDrawView

/**
 * The incoming view arguments are used only for their host, and the index passes through
 * unchanged.
 */
@Composable
fun CSimpleAreaChild(
    modifier: Modifier = Modifier,
    viewModelFactories: List<ViewModelFactory<*, *, *>>,
    factoryHelper: FactoryHelper,
    viewFactoryArguments: ViewFactoryArguments,
    areaContainer: AreaContainerInterface,
    page: IPage,
    index: Int,
    section: SectionInterface,
) {
    // The provider comes from the factory helper and is passed last to tryDrawView.
    val viewProviderValue = factoryHelper.rememberViewProvider()

    val viewModelFactoryArguments = SimpleSectionViewModelFactoryArguments(
        page = page
    )

    // The builder ignores the factory it receives, so it yields the same view arguments for every
    // factory.
    viewModelFactories.tryDrawView(
        factoryHelper,
        modifier,
        section,
        viewModelFactoryArguments,
        { factory ->
            SimpleSectionViewFactoryArguments(page, index, areaContainer, section, viewFactoryArguments.host)
        },
        viewProviderValue,
    )
}
