/*
 * Exposes the Apollo ObjectType named Action through a shared companion value.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class Action {
  companion object {
    val type: ObjectType = ObjectType.Builder("Action").build()
  }
}
