/*
 * Holds the schema object type IngredientsListsParagraph, built by InteropHelpers.createObjectType
 * from its name; ItemParagraph lists it as a member.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class IngredientsListsParagraph {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("IngredientsListsParagraph")
  }
}
