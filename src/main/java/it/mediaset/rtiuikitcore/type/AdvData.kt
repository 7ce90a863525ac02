/*
 * Exposes the Apollo InterfaceType named AdvData through a shared companion value.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.InterfaceType

class AdvData {
  companion object {
    val type: com.apollographql.apollo.api.InterfaceType = InterfaceType.Builder("AdvData").build()
  }
}
