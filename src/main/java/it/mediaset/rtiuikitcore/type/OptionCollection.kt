/*
 * Describes the collection used for selection lists. It pairs three prebuilt argument definitions
 * with an object type derived from Collection.Companion.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Collection dedicata alle liste di selezione.
 */
class OptionCollection {
  companion object {
    /**
     * Together with first and page below, these definitions are built once when the companion
     * object loads.
     */
    val __itemsConnection_after: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("after")

    val __itemsConnection_first: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("first")

    val __itemsConnection_page: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("page")

    /**
     * Uses the same buildCollectionType route as the other collections, with a builder named
     * OptionCollection.
     */
    val type: ObjectType =
        InteropHelpers.buildCollectionType(Collection.Companion, ObjectType.Builder("OptionCollection"))
  }
}
