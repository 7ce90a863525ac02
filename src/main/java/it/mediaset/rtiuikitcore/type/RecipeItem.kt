package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Built with Item.Companion, like the other item types in this package.
 */
class RecipeItem {
  companion object {
    val type: ObjectType =
        a_2.e(
            Item.Companion,
            ObjectType.Builder("RecipeItem")
        )
  }
}
