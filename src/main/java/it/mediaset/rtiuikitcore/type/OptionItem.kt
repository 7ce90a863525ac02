package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Tipo OptionItem, costruito a partire dal tipo Item.
 */
class OptionItem {
  companion object {
    /**
     * Built from the Item definition, so OptionItem carries Item's fields under its own name.
     */
    val type: ObjectType = InteropHelpers.buildItemType(Item.Companion, ObjectType.Builder("OptionItem"))
  }
}
