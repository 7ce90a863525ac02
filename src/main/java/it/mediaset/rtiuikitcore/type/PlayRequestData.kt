package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

@StabilityInferred(parameters = 0)
class PlayRequestData {
  companion object {
    /**
     * Descriptor for PlayRequestData, built by the a_2.f helper from the type name.
     */
    val type: ObjectType = a_2.f("PlayRequestData")
  }
}
