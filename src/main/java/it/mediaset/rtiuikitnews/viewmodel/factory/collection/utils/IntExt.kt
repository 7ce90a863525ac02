/*
 * Lifts an item limit to Int.MAX_VALUE when the collection flags include SKIP_ITEM_LIMIT, and
 * otherwise returns the receiver unchanged.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection.utils

import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitcore.utils.safe

internal fun Int.manageSkipItemLimit(collectionAttributes: CollectionAttributes?): Int =
    if (collectionAttributes?.flags?.contains(CollectionFlag.SKIP_ITEM_LIMIT).safe()) Int.MAX_VALUE else this
