/*
 * Holds the schema object type for __Directive and the definition of its includeDeprecated
 * argument, both created by name through InteropHelpers.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class __Directive {
  companion object {
    /**
     * The argument definition is built from its name alone, separately from the object type below.
     */
    val __args_includeDeprecated: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("includeDeprecated")

    /**
     * Schema object type for __Directive, built through the InteropHelpers.createObjectType helper.
     */
    val type: ObjectType = InteropHelpers.createObjectType("__Directive")
  }
}
