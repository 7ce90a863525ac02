/*
 * Declares the Apollo object type PlaceholderNav, recorded as implementing NavInterface.type.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

public class PlaceholderNav {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PlaceholderNav").apply {
      interfaces(listOf(NavInterface.type))
    }.build()
  }
}
