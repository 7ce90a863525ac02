/*
 * Wraps a nullable list of items as additional info.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.IItem

data class ItemListInfo(val itemList: List<IItem>?) : GenericAdditionalInfo()
