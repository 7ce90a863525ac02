/*
 * Exposes the GraphQL object type StockItem, built by passing Item and a StockItem builder to
 * InteropHelpers.buildItemType.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class StockItem {
  companion object {
    val type: ObjectType = InteropHelpers.buildItemType(Item, ObjectType.Builder("StockItem"))
  }
}
