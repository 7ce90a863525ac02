package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Companion holds the schema type and the argument definitions for its itemsConnection field.
 */
class ScheduleCollection {
    companion object {
        /**
         * Cursor argument; names must match the schema argument names exactly.
         */
        val __itemsConnection_after: CompiledArgumentDefinition = a_2.c("after")

        val __itemsConnection_first: CompiledArgumentDefinition = a_2.c("first")

        val __itemsConnection_page: CompiledArgumentDefinition = a_2.c("page")

        // Object type built on top of the Collection type
        val type: ObjectType = a_2.d(Collection.Companion, ObjectType.Builder("ScheduleCollection"))
    }
}
