package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

/**
 * Holds only the schema type description. The class has no instances or fields.
 */
class PreviewContext {
  companion object {
    val type: ObjectType =
        a_2.f(
            "PreviewContext",
        )
  }
}
