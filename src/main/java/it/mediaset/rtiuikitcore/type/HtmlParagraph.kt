/*
 * Declares the schema object type HtmlParagraph, built once through
 * InteropHelpers.createObjectType.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class HtmlParagraph {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("HtmlParagraph")
  }
}
