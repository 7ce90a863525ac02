/*
 * Holds the schema object type ItemAdvContext, built by InteropHelpers.createObjectType from the
 * name string.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class ItemAdvContext {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("ItemAdvContext")
  }
}
