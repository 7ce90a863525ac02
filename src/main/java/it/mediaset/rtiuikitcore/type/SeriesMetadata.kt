/*
 * Declares the SeriesMetadata object type, whose builder lists PageMetadata.type as its only
 * interface.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class SeriesMetadata {
    companion object {
        val type: ObjectType = ObjectType.Builder("SeriesMetadata").apply {
            interfaces(listOf(PageMetadata.type))
        }.build()
    }
}
