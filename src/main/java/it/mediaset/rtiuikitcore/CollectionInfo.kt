/*
 * Wraps one collection as generic additional info.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.ICollection

data class CollectionInfo(val value: ICollection) : GenericAdditionalInfo()
