package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Attributi di una voce generica di navigazione
 */
class NavItemAttributes {
  companion object {
    /**
     * Registers the schema object type by its GraphQL name, so the string must match the schema
     * exactly.
     */
    val type: ObjectType = InteropHelpers.createObjectType("NavItemAttributes")
  }
}
