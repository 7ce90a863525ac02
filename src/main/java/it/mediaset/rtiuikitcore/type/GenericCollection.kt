/*
 * Declares the schema object type GenericCollection through InteropHelpers.buildCollectionType,
 * with Collection.Companion and a builder named GenericCollection, together with three argument
 * definitions named after, first and page. All four are companion constants, built once when the
 * companion is first initialized and then shared.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class GenericCollection {
  companion object {
    val __itemsConnection_after: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("after")

    val __itemsConnection_first: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("first")

    val __itemsConnection_page: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("page")

    /**
     * Schema type name "GenericCollection", built through InteropHelpers.buildCollectionType with Collection.Companion.
     */
    val type: ObjectType = InteropHelpers.buildCollectionType(
      Collection.Companion,
      ObjectType.Builder("GenericCollection")
    )
  }
}
