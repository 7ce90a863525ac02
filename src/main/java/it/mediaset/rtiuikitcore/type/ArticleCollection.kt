package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class ArticleCollection {
  companion object {
    /**
     * Argument definitions for the items connection, paged by cursor ("after" with "first") or by
     * "page".
     */
    val __itemsConnection_after: CompiledArgumentDefinition =
        a_2.c("after")

    val __itemsConnection_first: CompiledArgumentDefinition =
        a_2.c("first")

    val __itemsConnection_page: CompiledArgumentDefinition =
        a_2.c("page")

    /**
     * Built with Collection's companion, tying ArticleCollection to the Collection type.
     */
    val type: ObjectType = a_2.d(Collection.Companion, ObjectType.Builder("ArticleCollection"))
  }
}
