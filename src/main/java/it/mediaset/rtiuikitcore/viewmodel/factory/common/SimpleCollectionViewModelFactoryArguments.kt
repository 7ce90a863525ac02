package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.utils.getAreaBySection
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactoryArguments

/**
 * Simple factory common arguments class that the collection factories turn into [CollectionViewModelFactoryArguments].
 * Represents the arguments of a simple collection view model factory that are specific for a non-custom one.
 * @param page The page.
 * @param sectionViewModel The section view model.
 */
data class SimpleCollectionViewModelFactoryArguments(
    override val page : IPage,
    val sectionViewModel: SectionViewModel
) : ViewModelFactoryArguments(
    page,
) {
    /**
     * The collection factories' arguments, with the view model of the area container that holds
     * the section in the page; null when there is none.
     */
    fun toFactoryArguments(): CollectionViewModelFactoryArguments? {
        val areaContainerViewModel =
            page.areaContainerViewModelOf(page.getAreaBySection(sectionViewModel.sectionInterface)) ?: return null
        return CollectionViewModelFactoryArguments(page, areaContainerViewModel, sectionViewModel)
    }

    /**
     * This helper gives callers one shared way to build these arguments from a section, matching
     * the view factory arguments helper.
     */
    companion object {
        /**
         * Helper function that creates a [SimpleCollectionViewModelFactoryArguments] from a [SectionViewFactoryArguments].
         *
         * @param sectionViewArgs The section view factory arguments.
         * @param sectionViewModel The section view model.
         * @return A new instance of [SimpleCollectionViewModelFactoryArguments].
         */
        fun createFromSectionArgs(
            sectionViewArgs: SectionViewFactoryArguments,
            sectionViewModel: SectionViewModel,
        ): SimpleCollectionViewModelFactoryArguments {
            // Only the page is taken from the section arguments; host, area and section are
            // dropped, so a view model factory never sees them.
            return SimpleCollectionViewModelFactoryArguments(
                page = sectionViewArgs.page,
                sectionViewModel = sectionViewModel,
            )
        }
    }
}
