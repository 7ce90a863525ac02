/*
 * Holds the Apollo ObjectType for QuoteItem, built from the Item companion and a builder rather
 * than from the name alone.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class QuoteItem {
  companion object {
    val type: ObjectType =
        InteropHelpers.buildItemType(
            Item.Companion,
            ObjectType.Builder("QuoteItem")
        )
  }
}
