package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class HtmlItem {
  companion object {
    /**
     * Schema type name "HtmlItem", built through a_2.e with Item.Companion.
     */
    val type: ObjectType = a_2.e(
      Item.Companion,
      ObjectType.Builder("HtmlItem")
    )
  }
}
