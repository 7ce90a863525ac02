/*
 * Describes the GraphQL union LabelUnion, whose only member is LabelReference.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.UnionType

class LabelUnion {
  companion object {
    val type: UnionType = UnionType(
        "LabelUnion",
        LabelReference.type
    )
  }
}
