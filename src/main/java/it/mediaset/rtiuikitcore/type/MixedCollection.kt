package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

@StabilityInferred(parameters = 0)
class MixedCollection {
    companion object {
        /**
         * Declared together with Collection, so polymorphic Collection selections include
         * MixedCollection.
         */
        val type: ObjectType = InteropHelpers.buildCollectionType(
                Collection,
                ObjectType.Builder("MixedCollection")
        )

        /**
         * Il valore restituito corrisponde al cursore dell'ultima pagina scaricata: ogni successiva query restituira' i valori successivi
         */
        val __itemsConnection_after: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("after")

        /**
         * Numero di item che devono essere restituiti
         */
        val __itemsConnection_first: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("first")

        /**
         * Specifica la pagina caricata: serve per recuperare i dati in un secondo momento
         */
        val __itemsConnection_page: CompiledArgumentDefinition = InteropHelpers.createArgumentDefinition("page")
    }
}
