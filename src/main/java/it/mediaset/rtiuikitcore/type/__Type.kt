package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class __Type {
  companion object {
    /**
     * Each of the three field-specific definitions names the same includeDeprecated argument, one
     * per field that accepts it.
     */
    val __fields_includeDeprecated: CompiledArgumentDefinition =
        a_2.c("includeDeprecated")

    val __enumValues_includeDeprecated: CompiledArgumentDefinition =
        a_2.c("includeDeprecated")

    val __inputFields_includeDeprecated: CompiledArgumentDefinition =
        a_2.c("includeDeprecated")

    /**
     * Schema object type for __Type, built through the a_2.f helper.
     */
    val type: ObjectType = a_2.f("__Type")
  }
}
