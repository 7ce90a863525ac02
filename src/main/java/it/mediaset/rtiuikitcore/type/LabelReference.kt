/*
 * Holds the schema object type LabelReference, built by InteropHelpers.createObjectType from its
 * name; LabelUnion uses it.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class LabelReference {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("LabelReference")
  }
}
