/*
 * Holds the GraphQL object type descriptor for the navigation widget, created once in the
 * companion object.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Widget di navigazione
 */
class NavWidget {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("NavWidget")
  }
}
