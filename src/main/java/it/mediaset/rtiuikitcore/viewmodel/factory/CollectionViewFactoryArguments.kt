/*
 * Bundles everything needed to draw one collection inside a section: page, area container, section
 * view model, the collection's index and the host. Instances are usually built from section view
 * arguments by the companion helper. They can be narrowed to the smaller view-model argument set.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel

data class CollectionViewFactoryArguments constructor(
    val page: IPage,
    val areaContainerViewModel: AreaContainerViewModel,
    val sectionViewModel: SectionViewModel,
    val sectionIndex: Int,
    val collection: ICollection,
    override val host: PageHost
): ViewFactoryArguments() {

    /**
     * True when this collection sits at the last index of its section's collections. For example,
     * with three collections lastIndex is 2, so index 2 is last. An empty list gives -1, which no
     * non-negative index matches.
     */
    val isLastCollection: Boolean
        get() = sectionIndex == sectionViewModel.collections.lastIndex

    /**
     * Keeps only page, area container and section view model, dropping the index, collection and
     * host.
     */
    fun toViewModelArgs(): CollectionViewModelFactoryArguments =
        CollectionViewModelFactoryArguments(page, areaContainerViewModel, sectionViewModel)

    companion object {
        // Takes page, area container and host from the section's arguments, and the rest from the
        // caller.
        fun createFromSectionArgs(
            sectionViewArgs: SectionViewFactoryArguments,
            sectionViewModel: SectionViewModel,
            index: Int,
            collection: ICollection
        ): CollectionViewFactoryArguments =
            CollectionViewFactoryArguments(
                page = sectionViewArgs.page,
                areaContainerViewModel = sectionViewArgs.areaContainerViewModel,
                sectionViewModel = sectionViewModel,
                sectionIndex = index,
                collection = collection,
                host = sectionViewArgs.host
            )
    }
}
