package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class LandingItem {
  companion object {
    /**
     * Passes the Item companion, so its interface type is tied to LandingItem.
     */
    val type: ObjectType = a_2.e(Item.Companion, ObjectType.Builder("LandingItem"))
  }
}
