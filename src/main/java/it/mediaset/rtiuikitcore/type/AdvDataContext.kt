/*
 * Exposes the Apollo ObjectType named AdvDataContext through a shared companion value.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class AdvDataContext {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdvDataContext").build()
  }
}
