package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

@StabilityInferred(parameters = 0)
class LivePreviewCollection {
    companion object {
        /**
         * Declared together with Collection, so queries on Collection also cover
         * LivePreviewCollection.
         */
        val type: ObjectType = InteropHelpers.buildCollectionType(
                Collection,
                ObjectType.Builder("LivePreviewCollection")
        )

        /**
         * Data+ora inizio per filtrare gli items della collection: formato ISO 8601
         */
        val __itemsConnection_after: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("after")

        /**
         * Limite di items dell'elenco da recuperare
         */
        val __itemsConnection_first: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("first")

        /**
         * Numero di pagina da cui fare partire il recupero degli items
         */
        val __itemsConnection_page: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("page")
    }
}
