/*
 * Exposes the AreaContainerInterfacesConnection GraphQL object type, obtained from
 * InteropHelpers.createObjectType under that exact name.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class AreaContainerInterfacesConnection {
  companion object {
    val type: ObjectType = InteropHelpers.createObjectType("AreaContainerInterfacesConnection")
  }
}
