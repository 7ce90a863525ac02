/*
 * Declares the Apollo object type PlaceholderNavItem, recorded as an implementation of
 * NavItemInterface.type.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

public class PlaceholderNavItem {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PlaceholderNavItem").apply {
      interfaces(listOf(NavItemInterface.type))
    }.build()
  }
}
