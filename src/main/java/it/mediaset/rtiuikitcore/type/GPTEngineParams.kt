/*
 * Provides the GPTEngineParams object type, created from its name alone and used as one of the two
 * members of EngineParamsUnion.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

public class GPTEngineParams {
	public companion object {
		public val type: ObjectType = InteropHelpers.createObjectType("GPTEngineParams")
	}
}
