/*
 * Builds the object type LandingItem by passing Item's companion and an ObjectType.Builder named
 * LandingItem to InteropHelpers.buildItemType.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class LandingItem {
  companion object {
    val type: ObjectType = InteropHelpers.buildItemType(Item.Companion, ObjectType.Builder("LandingItem"))
  }
}
