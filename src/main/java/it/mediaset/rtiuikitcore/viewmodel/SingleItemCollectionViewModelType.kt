package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * A collection drawn as one item: its title and first cta.
 */
interface SingleItemCollectionViewModel : CollectionViewModel {
    val title: String?
    val ctas: VisualLink?
}
