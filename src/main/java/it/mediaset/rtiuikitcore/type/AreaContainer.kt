/*
 * Exposes the AreaContainer object type, built directly and declared to implement
 * AreaContainerInterface.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class AreaContainer {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AreaContainer").interfaces(listOf(AreaContainerInterface.type)).build()
  }
}
