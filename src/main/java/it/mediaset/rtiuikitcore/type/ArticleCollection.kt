/*
 * Exposes the ArticleCollection object type, built by InteropHelpers from Collection's companion
 * and a builder named ArticleCollection.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class ArticleCollection {
  companion object {
    /**
     * The after, first and page definitions are the arguments of the itemsConnection field, each
     * created by name through InteropHelpers.
     */
    val __itemsConnection_after: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("after")

    val __itemsConnection_first: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("first")

    val __itemsConnection_page: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("page")

    val type: ObjectType = InteropHelpers.buildCollectionType(Collection.Companion, ObjectType.Builder("ArticleCollection"))
  }
}
