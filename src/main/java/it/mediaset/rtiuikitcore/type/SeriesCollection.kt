/*
 * Provides a SeriesCollection object type, derived by buildCollectionType from the Collection
 * companion and a new builder, plus three argument definitions made from "after", "first" and
 * "page".
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class SeriesCollection {
    companion object {
        /**
         * All three definitions are built a single time, at first companion access, and the same
         * instances serve every later read.
         */
        val __itemsConnection_after: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("after")

        val __itemsConnection_first: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("first")

        val __itemsConnection_page: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("page")

        // Object type built on top of the Collection type
        val type: ObjectType = InteropHelpers.buildCollectionType(Collection.Companion, ObjectType.Builder("SeriesCollection"))
    }
}
