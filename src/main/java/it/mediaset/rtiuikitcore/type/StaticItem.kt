/*
 * Exposes the GraphQL object type StaticItem, built by passing Item and a StaticItem builder to
 * InteropHelpers.buildItemType.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class StaticItem {
  companion object {
    val type: ObjectType = InteropHelpers.buildItemType(Item, ObjectType.Builder("StaticItem"))
  }
}
