/*
 * Holds the Apollo object type "PlaceholderCollection", finished by a shared helper that is passed
 * the Collection companion. It also holds the argument definitions for its items connection, so
 * the Collection companion is read when this type is first built.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

public class PlaceholderCollection {
  public companion object {
    // Shared helper finishes the builder using the Collection companion
    public val type: ObjectType = InteropHelpers.buildCollectionType(Collection,
        ObjectType.Builder("PlaceholderCollection"))

    public val __itemsConnection_after: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("after")

    public val __itemsConnection_first: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("first")

    /**
     * Besides "after" and "first", this connection also takes a "page" argument, which none of
     * Page's connections have.
     */
    public val __itemsConnection_page: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("page")
  }
}
