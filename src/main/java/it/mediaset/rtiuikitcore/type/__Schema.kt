package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class __Schema {
  companion object {
    /**
     * Schema object type for __Schema, built through the InteropHelpers.createObjectType helper.
     */
    val type: ObjectType = InteropHelpers.createObjectType("__Schema")
  }
}
