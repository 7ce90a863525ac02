/*
 * Exposes the ArticleItem GraphQL object type, built by InteropHelpers from Item's companion and a
 * builder named ArticleItem.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class ArticleItem {
  companion object {
    val type: ObjectType = InteropHelpers.buildItemType(Item.Companion, ObjectType.Builder("ArticleItem"))
  }
}
