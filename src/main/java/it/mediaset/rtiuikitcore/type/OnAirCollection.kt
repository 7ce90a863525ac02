/*
 * Describes the On Air collection for GraphQL. The companion object holds three argument
 * definitions and an object type built on the shared Collection companion.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Collection dedicata ai contenuti On Air.
 */
class OnAirCollection {
  companion object {
    /**
     * Each argument definition is created once and reused as a constant, rather than rebuilt for
     * every query.
     */
    val __itemsConnection_after: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("after")

    val __itemsConnection_first: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("first")

    val __itemsConnection_page: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("page")

    /**
     * Built from Collection.Companion together with a builder named OnAirCollection.
     */
    val type: ObjectType =
        InteropHelpers.buildCollectionType(Collection.Companion, ObjectType.Builder("OnAirCollection"))
  }
}
