package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class AnalyticsContext {
  companion object {
    /**
     * Schema type named AnalyticsContext, used when matching response objects by their type name.
     */
    val type: ObjectType = a_2.f("AnalyticsContext")
  }
}
