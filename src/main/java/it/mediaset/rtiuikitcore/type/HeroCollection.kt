package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Same shape as GenericCollection, with the same argument names, under the schema type name
 * "HeroCollection".
 */
class HeroCollection {
  companion object {
    val __itemsConnection_after: CompiledArgumentDefinition =
        a_2.c("after")

    val __itemsConnection_first: CompiledArgumentDefinition = a_2.c("first")

    val __itemsConnection_page: CompiledArgumentDefinition = a_2.c("page")

    val type: ObjectType = a_2.d(
      Collection.Companion,
      ObjectType.Builder("HeroCollection")
    )
  }
}
