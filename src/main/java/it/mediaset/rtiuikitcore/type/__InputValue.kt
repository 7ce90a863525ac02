package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class __InputValue {
  companion object {
    /**
     * Schema object type for __InputValue, built through the a_2.f helper.
     */
    val type: ObjectType = a_2.f("__InputValue")
  }
}
