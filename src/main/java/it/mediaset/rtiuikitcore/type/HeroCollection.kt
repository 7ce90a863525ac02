/*
 * Declares the schema object type HeroCollection and three argument definitions named after, first
 * and page. All are companion constants, built once on first access through InteropHelpers.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class HeroCollection {
  companion object {
    val __itemsConnection_after: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("after")

    val __itemsConnection_first: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("first")

    val __itemsConnection_page: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("page")

    /**
     * Built the same way as GenericCollection, from Collection.Companion and a named builder.
     */
    val type: ObjectType = InteropHelpers.buildCollectionType(
      Collection.Companion,
      ObjectType.Builder("HeroCollection")
    )
  }
}
