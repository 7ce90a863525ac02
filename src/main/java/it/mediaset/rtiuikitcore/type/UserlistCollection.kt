package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class UserlistCollection {
  companion object {
    val type: ObjectType =
        a_2.d(Collection, ObjectType.Builder("UserlistCollection"))

    /**
     * Cursor argument naming where the next itemsConnection page starts.
     */
    val __itemsConnection_after: CompiledArgumentDefinition =
        a_2.c("after")

    /**
     * Argument names here must match the schema exactly or field arguments will not bind.
     */
    val __itemsConnection_first: CompiledArgumentDefinition =
        a_2.c("first")

    val __itemsConnection_page: CompiledArgumentDefinition =
        a_2.c("page")
  }
}
