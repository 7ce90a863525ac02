package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel

/** Container for data needed to create a [ViewModelFactory]'s additional argument. */
data class ItemViewModelFactoryArguments(
    /** Data related to the [AreaContainerViewModel] container */
    val areaContainerViewModel: AreaContainerViewModel,
    /** Data related to the [SectionViewModel] container */
    val sectionViewModel: SectionViewModel,
    /** Data related to the [CollectionViewModel] container */
    val collectionViewModel: CollectionViewModel,
    override val page: IPage
) : ViewModelFactoryArguments(page) {
    /**
     * The two overloads differ only in parameter type, so a caller holding an argument statically
     * typed as a common supertype cannot pick either without a cast.
     */
    companion object {
        /**
         * @return An [ItemViewModelFactoryArguments] created from [CollectionViewModelFactoryArguments]
         * @param collectionViewModelArgs The [CollectionViewModelFactoryArguments] instance to transform
         * @param collectionViewModel The [CollectionViewModel] instance linked to the item
         */
        fun createFromCollectionArgs(
            collectionViewModelArgs: CollectionViewModelFactoryArguments,
            collectionViewModel: CollectionViewModel
        ): ItemViewModelFactoryArguments {
            // Area container, section and page are copied from the collection arguments; only the
            // collection view model is replaced by the one linked to the item.
            return ItemViewModelFactoryArguments(
                areaContainerViewModel = collectionViewModelArgs.areaContainerViewModel,
                sectionViewModel = collectionViewModelArgs.sectionViewModel,
                collectionViewModel = collectionViewModel,
                page = collectionViewModelArgs.page
            )
        }

        /**
         * @return An [ItemViewModelFactoryArguments] created from [CollectionViewFactoryArguments]
         * @param collectionViewArgs The [CollectionViewFactoryArguments] instance to transform
         * @param collectionViewModel The [CollectionViewModel] instance linked to the item
         */
        fun createFromCollectionArgs(
            collectionViewArgs: CollectionViewFactoryArguments,
            collectionViewModel: CollectionViewModel
        ): ItemViewModelFactoryArguments {
            // Same result as the overload above but read from the view-side collection arguments,
            // so both paths build equal arguments when the two collection argument sets share area
            // container, section and page.
            return ItemViewModelFactoryArguments(
                areaContainerViewModel = collectionViewArgs.areaContainerViewModel,
                sectionViewModel = collectionViewArgs.sectionViewModel,
                collectionViewModel = collectionViewModel,
                page = collectionViewArgs.page
            )
        }
    }
}
