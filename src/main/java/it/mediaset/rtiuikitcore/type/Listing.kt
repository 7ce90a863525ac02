package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Segnaposto
 */
@StabilityInferred(parameters = 0)
class Listing {
    companion object {
        /**
         * The name string must match the schema type name exactly.
         */
        val type: ObjectType = a_2.f("Listing")
    }
}
