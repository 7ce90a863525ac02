/*
 * Holds, in its companion, the Apollo ObjectType for the schema type ReadMoreParagraph, built from
 * the name alone.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class ReadMoreParagraph {
  companion object {
    val type: ObjectType =
        InteropHelpers.createObjectType(
            "ReadMoreParagraph",
        )
  }
}
