/*
 * Holds the schema object type KeyValueBoolParam, built by InteropHelpers.createObjectType from
 * the name string.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class KeyValueBoolParam {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("KeyValueBoolParam")
  }
}
