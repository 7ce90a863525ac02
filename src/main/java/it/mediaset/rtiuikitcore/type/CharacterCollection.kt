package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Descriptor for CharacterCollection, built together with Collection.Companion.
 */
class CharacterCollection {
    companion object {
        val type: ObjectType = a_2.d(Collection.Companion, ObjectType.Builder(name = "CharacterCollection"))

        /**
         * Argument definitions for the itemsConnection field, one each for after, first and page.
         */
        val __itemsConnection_after: CompiledArgumentDefinition = a_2.c("after")

        val __itemsConnection_first: CompiledArgumentDefinition = a_2.c("first")

        val __itemsConnection_page: CompiledArgumentDefinition = a_2.c("page")
    }
}
