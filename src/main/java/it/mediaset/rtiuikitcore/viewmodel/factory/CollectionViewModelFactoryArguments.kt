/*
 * Carries what a collection view-model factory needs: the page, its area container and the owning
 * section view model. Two companion builders derive it, one from section view arguments and one
 * from section view-model arguments. Both copy the page and area container from the section
 * arguments and take the section view model from the caller.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel

data class CollectionViewModelFactoryArguments constructor(
    override val page: IPage,
    val areaContainerViewModel: AreaContainerViewModel,
    val sectionViewModel: SectionViewModel
): ViewModelFactoryArguments(
    page = page
) {
    companion object {
        /**
         * Variant used when starting from section view (drawing) arguments.
         */
        fun createFromSectionArgs(
            sectionViewArgs: SectionViewFactoryArguments,
            sectionViewModel: SectionViewModel
        ): CollectionViewModelFactoryArguments =
            CollectionViewModelFactoryArguments(
                page = sectionViewArgs.page,
                areaContainerViewModel = sectionViewArgs.areaContainerViewModel,
                sectionViewModel = sectionViewModel
            )

        /**
         * Overload taking section view-model arguments; it reads the same two fields from them.
         */
        fun createFromSectionArgs(
            sectionViewModelArgs: SectionViewModelFactoryArguments,
            sectionViewModel: SectionViewModel
        ): CollectionViewModelFactoryArguments =
            CollectionViewModelFactoryArguments(
                page = sectionViewModelArgs.page,
                areaContainerViewModel = sectionViewModelArgs.areaContainerViewModel,
                sectionViewModel = sectionViewModel
            )
    }
}
