/*
 * Builds the GraphQL object type Nav with Apollo's ObjectType builder, declaring that it
 * implements the NavInterface descriptor defined in NavInterface.kt.
 */
package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class Nav {
    companion object {
        val type: ObjectType = ObjectType.Builder("Nav")
                .interfaces(listOf(
                        NavInterface.type
                ))
                .build()
    }
}
