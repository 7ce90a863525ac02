package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments

/**
 * Simple collection view factory arguments default implementation.
 * @param sectionViewModel The section view model.
 * @param sectionIndex The section index.
 * @param page The page.
 * @param collection The collection to build the view for.
 * @param section The section.
 * @param area The area.
 * @param host The page host.
 */
data class SimpleCollectionViewFactoryArguments(
    val sectionViewModel: SectionViewModel,
    val sectionIndex: Int,
    val page: IPage,
    val collection: ICollection,
    val section: SectionInterface?,
    val area: AreaContainerInterface?,
    override val host: PageHost
) : ViewFactoryArguments(
) {
    /**
     * The collection factories' arguments, with the view model of the area container; null when it
     * builds none.
     */
    fun toFactoryArguments(): CollectionViewFactoryArguments? {
        val areaContainerViewModel = page.areaContainerViewModelOf(area) ?: return null
        return CollectionViewFactoryArguments(page, areaContainerViewModel, sectionViewModel, sectionIndex, collection, host)
    }

    /**
     * Keeps the mapping from section arguments in one place, so callers never copy page, host,
     * area and section field by field.
     */
    companion object {
        /**
         * Creates the view factory arguments starting from section arguments.
         * @param sectionViewArgs The section view factory arguments.
         * @param sectionViewModel The section view model.
         * @param index The index of the section view model in the page.
         * @param collection The collection to be displayed.
         * @return A new instance of [SimpleCollectionViewFactoryArguments].
         */
        fun createFromSectionArgs(
            sectionViewArgs: SectionViewFactoryArguments,
            sectionViewModel: SectionViewModel,
            index: Int,
            collection: ICollection,
        ): SimpleCollectionViewFactoryArguments {
            // Page, host, area and section come from the section arguments unchanged; only the
            // section view model, index and collection are supplied by the caller. For example,
            // the third section of a page passes index 2 with that section's collection and gets
            // the page's own host and area. Area and section stay nullable, as they are in the
            // parent class.
            return SimpleCollectionViewFactoryArguments(
                page = sectionViewArgs.page,
                host = sectionViewArgs.host,
                area = sectionViewArgs.areaContainerViewModel.areaContainerInterface,
                section = sectionViewArgs.section,
                sectionViewModel = sectionViewModel,
                sectionIndex = index,
                collection = collection
            )
        }
    }
}
