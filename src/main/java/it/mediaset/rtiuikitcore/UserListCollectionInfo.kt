/*
 * Pairs a nullable user list collection with a nullable last-bookmark string as generic additional
 * info.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.collection.UserListCollection

data class UserListCollectionInfo (
    val value: UserListCollection?,
    val lastBookmark: String?
) : GenericAdditionalInfo(){
    override fun toString(): String = "UserListCollectionInfo(value=$value, lastBookmark=$lastBookmark)"
}
