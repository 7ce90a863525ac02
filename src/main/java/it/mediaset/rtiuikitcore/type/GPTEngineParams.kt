package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

public class GPTEngineParams {
	public companion object {
		/**
		 * Schema type for GPTEngineParams, one member of EngineParamsUnion.
		 */
		public val type: ObjectType = a_2.f("GPTEngineParams")
	}
}
