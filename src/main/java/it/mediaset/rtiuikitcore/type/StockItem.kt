package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class StockItem {
  companion object {
    /**
     * Schema type handle for "StockItem", built from Item and a builder named after the type.
     */
    val type: ObjectType = a_2.e(Item, ObjectType.Builder("StockItem"))
  }
}
