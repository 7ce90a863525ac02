/*
 * Exposes the GraphQL object type TableParagraph, created by name through
 * InteropHelpers.createObjectType.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class TableParagraph {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("TableParagraph")
  }
}
