/*
 * Declares the Apollo schema descriptors for PrimeTimeCollection in its companion. There are three
 * argument definitions, named after, first and page, which carry the itemsConnection prefix, and
 * one ObjectType.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class PrimeTimeCollection {
  companion object {
    val __itemsConnection_after: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition(
            "after",
        )

    val __itemsConnection_first: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition(
            "first",
        )

    val __itemsConnection_page: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition(
            "page",
        )

    /**
     * Unlike the name-only types, this one is built from the Collection companion together with a
     * builder named PrimeTimeCollection.
     */
    val type: ObjectType =
        InteropHelpers.buildCollectionType(
            Collection.Companion,
            ObjectType.Builder("PrimeTimeCollection")
        )
  }
}
