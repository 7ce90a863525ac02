/*
 * Holds the schema object type for __Field and its includeDeprecated argument definition, each
 * created by name through InteropHelpers.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class __Field {
  companion object {
    /**
     * The argument definition is built from its name alone, with no link in this code to the type
     * below.
     */
    val __args_includeDeprecated: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("includeDeprecated")

    /**
     * Schema object type for __Field, built through the InteropHelpers.createObjectType helper.
     */
    val type: ObjectType = InteropHelpers.createObjectType("__Field")
  }
}
