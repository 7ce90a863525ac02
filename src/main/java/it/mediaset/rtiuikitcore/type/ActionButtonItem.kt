/*
 * Exposes the Apollo ObjectType named ActionButtonItem through a shared companion value.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class ActionButtonItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("ActionButtonItem").build()
  }
}
