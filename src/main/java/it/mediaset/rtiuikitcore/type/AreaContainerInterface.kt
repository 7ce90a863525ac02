/*
 * Exposes AreaContainerInterface as an interface type built from its name alone, which
 * AreaContainer lists among its interfaces.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.InterfaceType

class AreaContainerInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("AreaContainerInterface").build()
  }
}
