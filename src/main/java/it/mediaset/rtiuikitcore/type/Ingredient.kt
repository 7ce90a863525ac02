package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class Ingredient {
  companion object {
    /**
     * Schema descriptor that Apollo matches on the "Ingredient" type name.
     */
    val type: ObjectType = a_2.f("Ingredient")
  }
}
