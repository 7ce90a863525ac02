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

/**
 * Data class overriding every base property and passing the same values up, so the base and the
 * data-class fields always agree; equals and copy use these constructor values.
 */
data class SimpleItemViewFactoryArguments(
        override val collectionViewModel: CollectionViewModel,
        override val collectionIndex: Int,
        override val page: IPage,
        override val area: AreaContainerInterface?,
        override val section: SectionInterface?,
        override val collection: ICollection?,
        override val item: IItem,
        override val host: PageHost
) : ItemViewFactoryArguments(
        collectionViewModel,
        collectionIndex,
        page,
        area,
        section,
        collection,
        item,
        host
) {
    companion object {
        /**
         * Builds item arguments for one item of a collection: page, area, section, collection and
         * host come from the collection's arguments, while the view model, index and item come
         * from the caller.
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
                area = collViewArgs.area,
                section = collViewArgs.section,
                collection = collViewArgs.collection,
                item = item,
                host = collViewArgs.host
        )
    }
}
