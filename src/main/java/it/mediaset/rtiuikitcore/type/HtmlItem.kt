package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class HtmlItem {
  companion object {
    /**
     * Schema type name "HtmlItem", built through InteropHelpers.buildItemType with Item.Companion.
     */
    val type: ObjectType = InteropHelpers.buildItemType(
      Item.Companion,
      ObjectType.Builder("HtmlItem")
    )
  }
}
