package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * PlaceholderItem is built with the Item companion passed in, like PickerItem.
 */
public class PlaceholderItem {
  public companion object {
    // Shared helper finishes the builder using the Item companion
    public val type: ObjectType = InteropHelpers.buildItemType(Item,
        ObjectType.Builder("PlaceholderItem"))
  }
}
