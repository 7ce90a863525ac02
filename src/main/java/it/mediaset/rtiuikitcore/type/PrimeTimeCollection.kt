package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * These three argument definitions are named after, first and page. Each name must match the
 * argument spelling used on the items connection.
 */
class PrimeTimeCollection {
  companion object {
    val __itemsConnection_after: CompiledArgumentDefinition =
        a_2.c(
            "after",
        )

    val __itemsConnection_first: CompiledArgumentDefinition =
        a_2.c(
            "first",
        )

    val __itemsConnection_page: CompiledArgumentDefinition =
        a_2.c(
            "page",
        )

    /**
     * Built with Collection.Companion, unlike the single-name types in this package.
     */
    val type: ObjectType =
        a_2.d(
            Collection.Companion,
            ObjectType.Builder("PrimeTimeCollection")
        )
  }
}
