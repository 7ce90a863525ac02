package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class StructuredData {
  companion object {
    /**
     * Schema type handle for the "StructuredData" type, keyed by that name.
     */
    val type: ObjectType = a_2.f("StructuredData")
  }
}
