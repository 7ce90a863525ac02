package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments

/**
 * Data class whose page and view model are passed unchanged to the base arguments, so both always
 * hold the same values.
 */
data class SimpleItemViewModelFactoryArguments(
        override val page: IPage,
        override val collectionViewModel: CollectionViewModel
) : ItemViewModelFactoryArguments(
        page,
        collectionViewModel
) {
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
