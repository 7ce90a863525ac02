/*
 * Declares object type IMAAdvData, listing AdvData.type as its only interface.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

class IMAAdvData {
  companion object {
    val type: ObjectType = ObjectType.Builder("IMAAdvData").interfaces(listOf(AdvData.type)).build()
  }
}
