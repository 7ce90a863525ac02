/*
 * Describes the GraphQL object type LiveInfo with Apollo's ObjectType builder, listing the
 * MediaInfo descriptor as the one interface it implements.
 */
package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

/**
 * segnaposto
 */
@StabilityInferred(parameters = 0)
class LiveInfo {
    companion object {
        val type: ObjectType = ObjectType.Builder("LiveInfo")
                .interfaces(listOf(
                        MediaInfo.type
                ))
                .build()
    }
}
