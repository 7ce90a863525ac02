/*
 * Describes the GraphQL interface Collection for Apollo, along with three compiled argument
 * definitions named after, first and page, each held in the companion as a single shared instance.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

/**
 * Collection interface.
 */

class Collection {
  companion object {
    /**
     * Built once when the companion loads, from the name alone, so no implemented interfaces or
     * other metadata are attached.
     */
    val type: InterfaceType = InterfaceType.Builder(
          name = "Collection"
        ).
        build()

    val __itemsConnection_after: CompiledArgumentDefinition =
        com.google.android.gms.internal.atv_ads_framework.InteropHelpers.createArgumentDefinition("after")

    val __itemsConnection_first: CompiledArgumentDefinition =
        com.google.android.gms.internal.atv_ads_framework.InteropHelpers.createArgumentDefinition("first")

    val __itemsConnection_page: CompiledArgumentDefinition =
        com.google.android.gms.internal.atv_ads_framework.InteropHelpers.createArgumentDefinition("page")
  }
}
