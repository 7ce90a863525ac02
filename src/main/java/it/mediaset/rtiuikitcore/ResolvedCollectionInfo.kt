/*
 * Extra info telling whether a collection resolved, with that collection or null.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.ICollection

data class ResolvedCollectionInfo(
    val resolved: Boolean,
    val collection: ICollection?,
) : AdditionalInfo()
