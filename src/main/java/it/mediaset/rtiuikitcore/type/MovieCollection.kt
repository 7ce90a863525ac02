package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

@StabilityInferred(parameters = 0)
class MovieCollection {
    companion object {
        /**
         * Declared together with Collection, so polymorphic Collection selections include
         * MovieCollection.
         */
        val type: ObjectType = a_2.d(
                Collection,
                ObjectType.Builder("MovieCollection")
        )

        /**
         * Il valore restituito corrisponde al cursore dell'ultima pagina scaricata: ogni successiva query restituira' i valori successivi
         */
        val __itemsConnection_after: CompiledArgumentDefinition = a_2.c("after")

        /**
         * Numero di item che devono essere restituiti
         */
        val __itemsConnection_first: CompiledArgumentDefinition = a_2.c("first")

        /**
         * Specifica la pagina caricata: serve per recuperare i dati in un secondo momento
         */
        val __itemsConnection_page: CompiledArgumentDefinition = a_2.c("page")
    }
}
