package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class __InputValue {
  companion object {
    /**
     * Schema object type for __InputValue, built through the InteropHelpers.createObjectType helper.
     */
    val type: ObjectType = InteropHelpers.createObjectType("__InputValue")
  }
}
