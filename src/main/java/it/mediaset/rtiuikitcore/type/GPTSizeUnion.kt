/*
 * Declares the union GPTSizeUnion, whose possible members are exactly GPTFixedSize and
 * GPTNamedSize.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.UnionType

public class GPTSizeUnion {
	public companion object {
		public val type: UnionType = UnionType("GPTSizeUnion", GPTFixedSize.type, GPTNamedSize.type)
	}
}
