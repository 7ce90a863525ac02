/*
 * Declares the object type FreewheelAdvData as an implementation of the AdvData interface, and
 * declares nothing else about it here.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType

public class FreewheelAdvData {
	public companion object {
		public val type: ObjectType = ObjectType.Builder("FreewheelAdvData").apply {
			interfaces(listOf(AdvData.type))
		}.build()
	}
}
