/*
 * Pairs an ICollection with its optional identifier and title label.
 */
package it.mediaset.rtiuikitnews.view.wigets

import it.mediaset.rtiuikitcore.model.graphql.ICollection

data class CollectionTagInfo(
    val collectionId: String?,
    val titleLabel: String?,
    val collection: ICollection
)
