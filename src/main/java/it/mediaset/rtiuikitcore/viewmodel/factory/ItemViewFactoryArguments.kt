package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel

/** Container for data needed to create a [DrawFactory]'s view. */
data class ItemViewFactoryArguments(
    val areaContainerViewModel: AreaContainerViewModel,
    val sectionViewModel: SectionViewModel,
    val collectionViewModel: CollectionViewModel,
    val page: IPage,
    val collectionIndex: Int,
    val item: IItem,
    override val host: PageHost
):ViewFactoryArguments() {

    /**
     * @return a ViewModelArguments object from this object
     */
    fun toViewModelArgs(): ItemViewModelFactoryArguments {
        // Only the container view models and the page carry over; collectionIndex, item and host
        // are dropped, so the view-model side never sees which item or host this came from.
        return ItemViewModelFactoryArguments(
            areaContainerViewModel = areaContainerViewModel,
            sectionViewModel = sectionViewModel,
            collectionViewModel = collectionViewModel,
            page = page
        )
    }

    companion object {
        /**
         * @return An [ItemViewFactoryArguments] created from a [CollectionViewFactoryArguments]
         * @param collectionViewArgs a [CollectionViewFactoryArguments] instance to transform
         * @param collectionViewModel The [CollectionViewModel] containing the given item
         * @param index The value stored as [collectionIndex]
         * @param item The [IItem] instance to transform
         */
        fun createFromCollectionArgs(
            collectionViewArgs: CollectionViewFactoryArguments,
            collectionViewModel: CollectionViewModel,
            index: Int,
            item: IItem
        ): ItemViewFactoryArguments {
            // Area container, section, page and host are inherited from the collection arguments,
            // while the collection view model, index and item are per item, so one collection
            // argument set fans out into one of these per item.
            return ItemViewFactoryArguments(
                areaContainerViewModel = collectionViewArgs.areaContainerViewModel,
                sectionViewModel = collectionViewArgs.sectionViewModel,
                collectionViewModel = collectionViewModel,
                page = collectionViewArgs.page,
                collectionIndex = index,
                item = item,
                host = collectionViewArgs.host
            )
        }
    }
}
