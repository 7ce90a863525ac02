package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * PlaceholderCollection is built with the Collection companion passed in, so it is tied to that
 * type.
 */
public class PlaceholderCollection {
  public companion object {
    // Shared helper finishes the builder using the Collection companion
    public val type: ObjectType = a_2.d(Collection,
        ObjectType.Builder("PlaceholderCollection"))

    public val __itemsConnection_after: CompiledArgumentDefinition =
        a_2.c("after")

    public val __itemsConnection_first: CompiledArgumentDefinition =
        a_2.c("first")

    /**
     * Unlike the other connections here, items also takes a page argument beside the cursor and
     * count.
     */
    public val __itemsConnection_page: CompiledArgumentDefinition =
        a_2.c("page")
  }
}
