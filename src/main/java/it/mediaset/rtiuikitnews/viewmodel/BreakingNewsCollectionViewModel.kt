package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

/**
 * A breaking-news collection: its title and the connection its items come from.
 */
interface BreakingNewsCollectionViewModel : CollectionViewModel {
    val title: String?
    val itemsConnection: ItemsConnection?
}
