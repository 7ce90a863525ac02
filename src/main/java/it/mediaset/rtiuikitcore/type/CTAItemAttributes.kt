/*
 * Exposes the CTAItemAttributes GraphQL object type, obtained from InteropHelpers.createObjectType
 * under that name.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class CTAItemAttributes {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("CTAItemAttributes")
  }
}
