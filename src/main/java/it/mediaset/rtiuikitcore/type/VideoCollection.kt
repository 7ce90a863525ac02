/*
 * Exposes the VideoCollection object type, built by InteropHelpers.buildCollectionType from
 * Collection, along with the compiled argument definitions after, first and page whose names link
 * them to itemsConnection.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class VideoCollection {
  companion object {
    val type: ObjectType =
        InteropHelpers.buildCollectionType(Collection, ObjectType.Builder("VideoCollection"))

    /**
     * These three definitions mirror the ones in UserlistCollection; the names must match the
     * schema's spelling.
     */
    val __itemsConnection_after: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("after")

    val __itemsConnection_first: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("first")

    val __itemsConnection_page: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("page")
  }
}
