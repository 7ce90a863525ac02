package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Object type for PageAttributes, declared with no interfaces here.
 */
public class PageAttributes {
  public companion object {
    // Object type built from its name by a shared helper
    public val type: ObjectType = InteropHelpers.createObjectType("PageAttributes")
  }
}
