package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

class __Directive {
  companion object {
    /**
     * Argument definition for the includeDeprecated argument of __Directive.
     */
    val __args_includeDeprecated: CompiledArgumentDefinition =
        a_2.c("includeDeprecated")

    /**
     * Schema object type for __Directive, built through the a_2.f helper.
     */
    val type: ObjectType = a_2.f("__Directive")
  }
}
