/*
 * Declares the GraphQL union EngineParamsUnion, whose possible members are exactly GPTEngineParams
 * and IMAEngineParams.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.UnionType

public class EngineParamsUnion {
	public companion object {
		public val type: UnionType = UnionType("EngineParamsUnion", GPTEngineParams.type,
				IMAEngineParams.type)
	}
}
