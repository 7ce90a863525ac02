/*
 * Exposes the GraphQL object type StationItem, built by passing Item and a StationItem builder to
 * InteropHelpers.buildItemType.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class StationItem {
  companion object {
    val type: ObjectType = InteropHelpers.buildItemType(Item, ObjectType.Builder("StationItem"))
  }
}
