/*
 * Exposes the Apollo ObjectType named AdditionalAdvSlot through a shared companion value.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class AdditionalAdvSlot {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdditionalAdvSlot").build()
  }
}
