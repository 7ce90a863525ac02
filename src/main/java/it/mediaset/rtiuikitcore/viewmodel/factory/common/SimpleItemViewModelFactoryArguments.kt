package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.utils.getSectionToAreaByCollection
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactoryArguments

/**
 * Data class whose page is passed unchanged to the base arguments, so both always hold the same
 * value.
 */
data class SimpleItemViewModelFactoryArguments(
        override val page: IPage,
        val collectionViewModel: CollectionViewModel
) : ViewModelFactoryArguments(
        page
) {
    /**
     * The item factories' arguments: the area container and section holding the collection are
     * found in the page; null when the page does not hold it or no view model is built for them.
     */
    fun toFactoryArguments(): ItemViewModelFactoryArguments? {
        val (section, area) = page.getSectionToAreaByCollection(collectionViewModel.collection) ?: return null
        val areaContainerViewModel = page.areaContainerViewModelOf(area) ?: return null
        val sectionViewModel = page.sectionViewModelOf(section, areaContainerViewModel) ?: return null
        return ItemViewModelFactoryArguments(areaContainerViewModel, sectionViewModel, collectionViewModel, page)
    }

    companion object {
        /**
         * Only the page is taken from the collection's arguments; the view model is the one passed
         * in, not read from them.
         */
        fun createFromCollectionArgs(
                collViewArgs: CollectionViewFactoryArguments,
                collViewModel: CollectionViewModel
        ) = SimpleItemViewModelFactoryArguments(
                page = collViewArgs.page,
                collectionViewModel = collViewModel,
        )
    }
}
