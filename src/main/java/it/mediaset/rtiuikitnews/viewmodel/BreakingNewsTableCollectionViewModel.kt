/*
 * Declares the shape of the breaking-news table view model, and a factory entry that builds one
 * from a model through the toBreakingNewsTableCollectionViewModel extension.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.collection.GenericCollection
import it.mediaset.rtiuikitnews.model.extension.toBreakingNewsTableCollectionViewModel

/**
 * A breaking-news table collection: its title and the connection its rows come from.
 */
interface BreakingNewsTableCollectionViewModel : CollectionViewModel {
    /**
     * Both properties are nullable, so readers must cope with a table that has no title or no row
     * connection.
     */
    val title: String?
    val itemsConnection: ItemsConnection?

    companion object {
        /**
         * The view model of a generic collection; null for any other collection.
         */
        fun fromModel(model: ICollection): BreakingNewsTableCollectionViewModel? =
            (model as? GenericCollection)?.toBreakingNewsTableCollectionViewModel()
    }
}
