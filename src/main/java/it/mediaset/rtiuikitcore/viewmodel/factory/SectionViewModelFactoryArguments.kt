/*
 * Carries the page together with the area container view model that owns the section, for section
 * factories. The two companion builders start from either the view model arguments or the view
 * arguments of the area container, and take only the page from them. As a data class, equality
 * compares page and container view model.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel

data class SectionViewModelFactoryArguments(
    override val page: IPage,
    val areaContainerViewModel: AreaContainerViewModel
) : ViewModelFactoryArguments(page) {
    companion object {
        fun createFromAreaContainerArgs(
            areaContainerViewModelArgs: AreaContainerViewModelFactoryArguments,
            areaContainerViewModel: AreaContainerViewModel
        ): SectionViewModelFactoryArguments =
            SectionViewModelFactoryArguments(areaContainerViewModelArgs.page, areaContainerViewModel)

        fun createFromAreaContainerArgs(
            areaContainerViewArgs: AreaContainerViewFactoryArguments,
            areaContainerViewModel: AreaContainerViewModel
        ): SectionViewModelFactoryArguments =
            SectionViewModelFactoryArguments(areaContainerViewArgs.page, areaContainerViewModel)
    }
}
