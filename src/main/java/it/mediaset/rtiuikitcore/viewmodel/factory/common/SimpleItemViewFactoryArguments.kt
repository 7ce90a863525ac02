/*
 * Holds what an item view factory needs, naming the area container and section by their models
 * rather than their view models. toFactoryArguments turns these into item factory arguments by
 * asking the page for the area container view model first, then the section view model under it.
 * The companion builds an instance from collection view arguments.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments

/**
 * Data class naming the area container and section, not their view models; equals and copy use
 * these constructor values.
 */
data class SimpleItemViewFactoryArguments(
        val collectionViewModel: CollectionViewModel,
        val collectionIndex: Int,
        val page: IPage,
        val area: AreaContainerInterface?,
        val section: SectionInterface?,
        val collection: ICollection?,
        val item: IItem,
        override val host: PageHost
) : ViewFactoryArguments(
) {
    /**
     * The item factories' arguments, with the view models of the area container and section; null
     * when either builds none.
     */
    fun toFactoryArguments(): ItemViewFactoryArguments? {
        // The section lookup below needs this area container view model, so the area is resolved
        // first; if it fails, the conversion stops here.
        val areaContainerViewModel = page.areaContainerViewModelOf(area) ?: return null
        // If either lookup fails, the result is null rather than arguments with a missing view
        // model.
        val sectionViewModel = page.sectionViewModelOf(section, areaContainerViewModel) ?: return null
        return ItemViewFactoryArguments(areaContainerViewModel, sectionViewModel, collectionViewModel, page, collectionIndex, item, host)
    }

    companion object {
        /**
         * Reads the area and section models back out of the collection arguments' view models;
         * page, collection and host are copied as they are.
         */
        fun createFromCollectionArgs(
                collViewArgs: CollectionViewFactoryArguments,
                collViewModel: CollectionViewModel,
                index: Int,
                item: IItem
        ) = SimpleItemViewFactoryArguments(
                collectionViewModel = collViewModel,
                collectionIndex = index,
                page = collViewArgs.page,
                area = collViewArgs.areaContainerViewModel.areaContainerInterface,
                section = collViewArgs.sectionViewModel.sectionInterface,
                collection = collViewArgs.collection,
                item = item,
                host = collViewArgs.host
        )
    }
}
