/*
 * Declares the GraphQL CharacterCollection object type, built through InteropHelpers from
 * Collection.Companion and a builder with that name, together with argument definitions for its
 * itemsConnection field.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class CharacterCollection {
    companion object {
        val type: ObjectType = InteropHelpers.buildCollectionType(Collection.Companion, ObjectType.Builder(name = "CharacterCollection"))

        /**
         * after, first and page are separate definitions, each created by name.
         */
        val __itemsConnection_after: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("after")

        val __itemsConnection_first: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("first")

        val __itemsConnection_page: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("page")
    }
}
