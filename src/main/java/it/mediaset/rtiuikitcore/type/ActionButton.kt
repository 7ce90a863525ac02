/*
 * Exposes the Apollo ObjectType named ActionButton through a shared companion value.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class ActionButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("ActionButton").build()
  }
}
