/*
 * Declares the SectionInterface interface type, with nothing set on its builder, which Section
 * implements.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.InterfaceType

class SectionInterface {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("SectionInterface").build()
    }
}
