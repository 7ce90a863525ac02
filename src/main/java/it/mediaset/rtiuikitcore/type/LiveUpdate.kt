/*
 * Declares the GraphQL object type named LiveUpdate through InteropHelpers.createObjectType; the
 * class holds nothing besides this companion descriptor.
 */
package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Segnaposto
 */
@StabilityInferred(parameters = 0)
class LiveUpdate {
    companion object {
        val type: ObjectType = InteropHelpers.createObjectType("LiveUpdate")
    }
}
