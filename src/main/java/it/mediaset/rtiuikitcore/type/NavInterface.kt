/*
 * Defines the GraphQL interface descriptor NavInterface, which the Nav object type lists among its
 * implemented interfaces.
 */
package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.InterfaceType

/**
 * Segnaposto
 */
@StabilityInferred(parameters = 0)
class NavInterface {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("NavInterface").build()
    }
}
