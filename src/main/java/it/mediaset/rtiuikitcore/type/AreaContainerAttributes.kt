package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class AreaContainerAttributes {
  companion object {
    /**
     * Schema type named AreaContainerAttributes; the name must match the server schema.
     */
    val type: ObjectType = a_2.f("AreaContainerAttributes")
  }
}
