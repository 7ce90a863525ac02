package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * PickerItem is built with the Item companion passed in, so it is tied to that type.
 */
public class PickerItem {
  public companion object {
    // Shared helper finishes the builder using the Item companion
    public val type: ObjectType = InteropHelpers.buildItemType(Item,
        ObjectType.Builder("PickerItem"))
  }
}
