package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Un contratto generico per un elemento che possa essere inserito in una selezione.
 */
class Option {
  companion object {
    /**
     * Schema name must match the server type exactly.
     */
    val type: ObjectType = InteropHelpers.createObjectType("Option")
  }
}
