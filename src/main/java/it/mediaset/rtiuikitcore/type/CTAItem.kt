package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class CTAItem {
  companion object {
    /**
     * Schema type named CTAItem, with no interfaces added here.
     */
    val type: ObjectType = a_2.f("CTAItem")
  }
}
