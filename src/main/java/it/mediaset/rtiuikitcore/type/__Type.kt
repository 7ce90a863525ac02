/*
 * Holds the schema object type for __Type plus three argument definitions, each named
 * includeDeprecated and told apart only by their property-name prefixes.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class __Type {
  companion object {
    /**
     * All three definitions share the argument name includeDeprecated, so callers must choose them
     * by property, not by name.
     */
    val __fields_includeDeprecated: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("includeDeprecated")

    val __enumValues_includeDeprecated: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("includeDeprecated")

    val __inputFields_includeDeprecated: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("includeDeprecated")

    /**
     * Schema object type for __Type, built through the InteropHelpers.createObjectType helper.
     */
    val type: ObjectType = InteropHelpers.createObjectType("__Type")
  }
}
