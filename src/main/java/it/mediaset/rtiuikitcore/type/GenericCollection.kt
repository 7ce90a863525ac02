package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class GenericCollection {
  companion object {
    /**
     * Argument definitions for the items connection; the names "after", "first" and "page" must
     * match the schema's argument names exactly.
     */
    val __itemsConnection_after: CompiledArgumentDefinition =
        a_2.c("after")

    val __itemsConnection_first: CompiledArgumentDefinition = a_2.c("first")

    val __itemsConnection_page: CompiledArgumentDefinition = a_2.c("page")

    /**
     * Schema type name "GenericCollection", built through a_2.d with Collection.Companion.
     */
    val type: ObjectType = a_2.d(
      Collection.Companion,
      ObjectType.Builder("GenericCollection")
    )
  }
}
