package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Object type for PageInfo, the pagination info type.
 */
public class PageInfo {
  public companion object {
    // Object type built from its name by a shared helper
    public val type: ObjectType = InteropHelpers.createObjectType("PageInfo")
  }
}
