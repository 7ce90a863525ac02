/*
 * Declares the schema object type IMAEngineParams, built once through
 * InteropHelpers.createObjectType.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class IMAEngineParams {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("IMAEngineParams")
  }
}
