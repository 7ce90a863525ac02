/*
 * Declares the Section object type, whose builder lists SectionInterface.type as its only
 * interface.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class Section {
    companion object {
        val type: ObjectType = ObjectType.Builder("Section").apply {
            interfaces(listOf(SectionInterface.type))
        }.build()
    }
}
