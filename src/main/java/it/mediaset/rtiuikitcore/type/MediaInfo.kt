/*
 * Defines the GraphQL interface descriptor MediaInfo with no further settings; the LiveInfo object
 * type lists it as implemented.
 */
package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.InterfaceType

/**
 * Segnaposto
 */
@StabilityInferred(parameters = 0)
class MediaInfo {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("MediaInfo").build()
    }
}
