/*
 * Declares the GraphQL interface Item through InterfaceType.Builder, setting nothing beyond its
 * name.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.InterfaceType

class Item {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Item").build()
  }
}
