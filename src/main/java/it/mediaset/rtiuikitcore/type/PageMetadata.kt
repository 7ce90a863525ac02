/*
 * Holds the Apollo interface type "PageMetadata", built with no further settings.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.InterfaceType

public class PageMetadata {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PageMetadata").build()
  }
}
