/*
 * Exposes the AdvItem GraphQL object type, built by InteropHelpers from Item's companion and a
 * builder named AdvItem.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class AdvItem {
  companion object {
    val type: ObjectType = InteropHelpers.buildItemType(Item.Companion, ObjectType.Builder("AdvItem"))
  }
}
