/*
 * Exposes the Apollo ObjectType named AdvContext through a shared companion value.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class AdvContext {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdvContext").build()
  }
}
