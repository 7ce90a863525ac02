package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class StationItem {
  companion object {
    /**
     * Schema type handle for "StationItem", built from Item and a builder named after the type.
     */
    val type: ObjectType = a_2.e(Item, ObjectType.Builder("StationItem"))
  }
}
